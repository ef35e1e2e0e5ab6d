/*
 * Composable lambda that replays one of two composable calls with the same captured text,
 * modifier, enabled flag and click callback: kind 0 calls TextFormatter.ActionText and any other
 * kind calls Badge.draw. The two constructors differ only in parameter order and in the kind they
 * fix, so the order in which a caller passes text, onClick and modifier decides the target. Both
 * branches pass Z.b_2.A(changed | 1) and changedFlags first, then the composer, and return D_2.a.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import badge.Badge;

import kotlin.jvm.functions.Function0;

import n8.D_2;

import widgets.TextFormatter;

public final class TextContentLambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;
    /**
     * changedFlags is forwarded unchanged, whereas changed gets bit 0 set before Z.b_2.A.
     */
    public final int changedFlags;
    public final int kind;

    public TextContentLambda(String text, Modifier modifier, boolean enabled, Function0 onClick, int changed, int changedFlags) {
        this.kind = 0;
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * Listing onClick before modifier selects kind 1 and so Badge.draw; reordering the arguments
     * to match the other constructor would switch the rendered composable.
     */
    public TextContentLambda(String text, Function0 onClick, Modifier modifier, boolean enabled, int changed, int changedFlags) {
        this.kind = 1;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerValue;
                ((Integer) flagsValue).getClass();
                int updated = Z.b_2.A(changed | 1);
                Function0 onClick = this.onClick;
                int changedFlags = this.changedFlags;
                String text = this.text;
                TextFormatter.ActionText(updated, changedFlags, composer, modifier, text, onClick, this.enabled);
                return D_2.a;
            default:
                Composer composer2 = (Composer) composerValue;
                ((Integer) flagsValue).getClass();
                int updated2 = Z.b_2.A(changed | 1);
                boolean enabled = this.enabled;
                int changedFlags2 = this.changedFlags;
                String text2 = this.text;
                Function0 onClick2 = this.onClick;
                Badge.draw(updated2, changedFlags2, composer2, modifier, text2, onClick2, enabled);
                return D_2.a;
        }
    }
}
