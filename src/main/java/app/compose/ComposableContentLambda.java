/*
 * Composable lambda that replays one of two TextFormatter item calls with the same captured
 * arguments, chosen by kind: 0 calls TextItem and any other value calls SelectableTextItem. The
 * incoming flags argument is only cast to Integer. The first mask passed on is Z.b_2.A(changed |
 * 1), and changedFlags is forwarded unchanged as the last argument. Each call returns D_2.a.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import n8.D_2;

import widgets.TextFormatter;

public final class ComposableContentLambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onClick;
    /**
     * changed is the caller's change mask; bit 0 is forced on before it goes through Z.b_2.A.
     */
    public final int changed;
    public final int changedFlags;
    public final int kind;

    public ComposableContentLambda(int changed, int changedFlags, int kind, Modifier modifier, String text, Function0 onClick, boolean enabled, boolean selected) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        // Any kind other than 0 falls to the default branch, so values such as 5 or -1 also render
        // SelectableTextItem.
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerValue;
                ((Integer) flagsValue).getClass();
                int updated = Z.b_2.A(changed | 1);
                Function0 onClick = this.onClick;
                int changedFlags = this.changedFlags;
                TextFormatter.TextItem(text, modifier, enabled, selected, onClick, composer, updated, changedFlags);
                return D_2.a;
            default:
                Composer composer2 = (Composer) composerValue;
                ((Integer) flagsValue).getClass();
                int updated2 = Z.b_2.A(changed | 1);
                Function0 onClick2 = this.onClick;
                int changedFlags2 = this.changedFlags;
                TextFormatter.SelectableTextItem(text, modifier, enabled, selected, onClick2, composer2, updated2, changedFlags2);
                return D_2.a;
        }
    }
}
