/*
 * Holds the text, icon, enabled state, click handler and modifier of a themed icon, and renders
 * them through BitUtils.ThemedIconContent when invoked with a Composer. The changed value it
 * passes on is fixed and is not carried by the instance.
 */
package app.compose4;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.components.BitUtils;
import app.composeflags.ComposeRuntime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemedIconLambda implements Function2 {
    public final String text;
    public final Drawable icon;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;

    public ThemedIconLambda(String text, Drawable icon, boolean enabled, Function0 onClick, Modifier modifier, int flags) {
        this.text = text;
        this.icon = icon;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // The second argument must be an Integer. It is unboxed and then discarded, so only its
        // type matters.
        Composer composer = (Composer) o1;
        ((Integer) o2).intValue();

        // The same constant is handed on every call, whatever the field values are.
        int changed = ComposeRuntime.changedFlags(24577);
        String text = this.text;
        Function0 onClick = this.onClick;
        Modifier modifier = this.modifier;

        BitUtils.ThemedIconContent(text, this.icon, this.enabled, onClick, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
