/*
 * Restart block like PainterComposable, but it keeps the int passed first to its constructor and
 * feeds it back as changed flags when invoked with a Composer.
 */
package app.compose3;

import functional.BiTransformer;

import app.compose.ComposeRuntime;
import app.lang.Unit;
import app.store.StoreFactory;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function0;

public final class PainterComposableWithFlags implements BiTransformer {
    public final long $bgColor;
    public final long $contentColor;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final Painter $painter;
    public final String $title;
    public final Modifier modifier;
    /**
     * Flags from the original call. invoke ORs in 1 before updateChangedFlags, so a stored 4 goes
     * in as 5 and a stored 5 stays 5.
     */
    public final int flags;

    public PainterComposableWithFlags(int arg1, long arg3, long arg5, Modifier modifier0, Painter painter0, String s, Function0 function00, boolean z) {
        this.$title = s;
        this.modifier = modifier0;
        this.$painter = painter0;
        this.$enabled = z;
        this.$bgColor = arg3;
        this.$contentColor = arg5;
        this.$onClick = function00;
        this.flags = arg1;
    }

    @Override  // functional.BiTransformer
    public final Object invoke(Object p1, Object p2) {
        ((Integer)p2).intValue();
        StoreFactory.painterComposableWithFlags(ComposeRuntime.updateChangedFlags(this.flags | 1), this.$bgColor, this.$contentColor, ((Composer)p1), this.modifier, this.$painter, this.$title, this.$onClick, this.$enabled);
        return Unit.INSTANCE;
    }
}
