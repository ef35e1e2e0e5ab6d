package app.compose;

import androidx.compose.runtime.Composer;

import n8.D_2;

import util.ComposeHelpers;

/**
 * Restart lambda for ButtonProgress with the captured color. The int argument is ignored, and
 * flags are always built from 1.
 */
public final class ColorLambda implements B8.m_2 {
    public final long color;

    public ColorLambda(long color, int unused) {
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).getClass();
        int updated = Z.b_2.A(1);
        ComposeHelpers.ButtonProgress(color, composer, updated);
        return D_2.a;
    }
}
