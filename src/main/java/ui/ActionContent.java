/*
 * Composable lambda that renders ComposeUtils.LinkText with the label, description, enabled flag
 * and click handler fixed at construction.
 */
package ui;

import app.util.ComposeUtils;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

public final class ActionContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String label;
    public final String description;
    public final boolean enabled;
    public final Function0 onClick;

    public ActionContent(String label, String description, boolean enabled, Function0 onClick, int changed) {
        this.label = label;
        this.description = description;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int flags = Z.b_2.A(49);
        // Every invocation draws with the same stored arguments, so showing a different label or
        // handler needs a new ActionContent.
        ComposeUtils.LinkText(this.label, this.description, this.enabled, this.onClick, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
