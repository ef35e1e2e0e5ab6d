/*
 * Restart block for a painter-based composable. It captures the arguments of one
 * StoreFactory.painterComposable call and, when invoked with a Composer, repeats the call with
 * those arguments.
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

public final class PainterComposable implements BiTransformer {
    public final long $bgColor;
    public final long $contentColor;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final Painter $painter;
    public final String $title;
    public final Modifier modifier;

    public PainterComposable(int arg1, long arg3, long arg5, Modifier modifier0, Painter painter0, String s, Function0 function00, boolean z) {
        // Each argument is stored under the name of the parameter it is passed to in invoke; the
        // leading int is not among them.
        this.$title = s;
        this.modifier = modifier0;
        this.$painter = painter0;
        this.$bgColor = arg3;
        this.$contentColor = arg5;
        this.$enabled = z;
        this.$onClick = function00;
    }

    @Override  // functional.BiTransformer
    public final Object invoke(Object p1, Object p2) {
        ((Integer)p2).intValue();
        // Changed flags always come from the constant 1. The second argument is unboxed as an
        // Integer, so a non-Integer there throws ClassCastException, and the first must be a
        // Composer.
        StoreFactory.painterComposable(ComposeRuntime.updateChangedFlags(1), this.$bgColor, this.$contentColor, ((Composer)p1), this.modifier, this.$painter, this.$title, this.$onClick, this.$enabled);
        return Unit.INSTANCE;
    }
}
