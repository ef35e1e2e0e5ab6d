/*
 * Composable lambda that replays one TextFormatter.StyledText call with the captured text,
 * modifier, enabled and checked flags, click callback and two colors. The colors are kept as raw
 * long values and passed through unchanged. The incoming flags argument is only cast to Integer;
 * StyledText receives Z.b_2.A(changed | 1) as its mask, and the lambda returns D_2.a.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import n8.D_2;

import widgets.TextFormatter;

public final class StyledTextLambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean checked;
    public final Function0 onClick;
    public final long startColor;
    public final long endColor;
    /**
     * changed is the mask from the original call site; bit 0 is set on it before each replay.
     */
    public final int changed;

    public StyledTextLambda(String text, Modifier modifier, boolean enabled, boolean checked, Function0 onClick, long startColor, long endColor, int changed) {
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.checked = checked;
        this.onClick = onClick;
        this.startColor = startColor;
        this.endColor = endColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).getClass();
        int updated = Z.b_2.A(changed | 1);
        long startColor = this.startColor;
        long endColor = this.endColor;
        TextFormatter.StyledText(text, modifier, this.enabled, this.checked, this.onClick, startColor, endColor, composer, updated);
        return D_2.a;
    }
}
