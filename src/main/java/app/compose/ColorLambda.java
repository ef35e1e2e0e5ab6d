/*
 * Composable lambda that passes its stored color to ComposeHelpers.buttonProgress. It ignores the
 * incoming flags value and hands on Z.b_2.A(1) instead; the second constructor argument is not
 * stored.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import app.ui.util.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColorLambda implements Function2<Object, Object, Object> {
    public final long color;

    public ColorLambda(long color, int unused) {
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).getClass();
        int updated = Z.b_2.A(1);
        ComposeHelpers.buttonProgress(color, composer, updated);
        return Unit.INSTANCE;
    }
}
