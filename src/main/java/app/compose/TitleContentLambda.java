/*
 * Composable lambda that replays a title call with the captured text, modifier and click callback:
 * kind 0 goes to TextFormatter.TitleText and kind 1 goes to Badge.drawTitle. Neither constructor
 * stores its last argument. Both branches pass the fixed mask Z.b_2.A(385) rather than any stored
 * change value, then return D_2.a.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import badge.Badge;

import kotlin.jvm.functions.Function0;

import n8.D_2;

import widgets.TextFormatter;

public final class TitleContentLambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int kind;

    public TitleContentLambda(String text, Modifier modifier, Function0 onClick, int unused) {
        this.kind = 0;
        this.text = text;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    /**
     * Putting onClick before modifier is what selects kind 1; otherwise both constructors store
     * the same fields.
     */
    public TitleContentLambda(String text, Function0 onClick, Modifier modifier, int unused) {
        this.kind = 1;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        int kind = this.kind;
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).getClass();
        switch (kind) {
            case 0:
                int updated = Z.b_2.A(385);
                Modifier modifier = this.modifier;
                Function0 onClick = this.onClick;
                TextFormatter.TitleText(updated, composer, modifier, text, onClick);
                return D_2.a;
            default:
                int updated2 = Z.b_2.A(385);
                Function0 onClick2 = this.onClick;
                Badge.drawTitle(updated2, composer, this.modifier, text, onClick2);
                return D_2.a;
        }
    }
}
