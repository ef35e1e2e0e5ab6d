/*
 * Composable lambda that renders its text through ComposeHelpers.ButtonText when kind is 0 and
 * through z5.a_2.c for any other kind. Both branches pass Z.b_2.A(1) as the mask and return D_2.a.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import n8.D_2;

import util.ComposeHelpers;

public final class TextSectionLambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final int kind;

    /**
     * The middle constructor argument is not stored; only text and kind affect invoke.
     */
    public TextSectionLambda(String text, int unused, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        int kind = this.kind;
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).getClass();
        switch (kind) {
            case 0:
                int updated = Z.b_2.A(1);
                ComposeHelpers.ButtonText(text, composer, updated);
                return D_2.a;
            default:
                int updated2 = Z.b_2.A(1);
                z5.a_2.c(text, composer, updated2);
                return D_2.a;
        }
    }
}
