/*
 * Composable lambda that renders a widget picker for one Android widget. Both branches of invoke
 * take the Composer from the first argument and unbox the second. They then call WidgetPicker with
 * the stored widget, controller, handler and click callback, plus changed flags derived from the
 * stored bits.
 */
package app.widget2;

import app.model2.AndroidWidget;
import app.widget5.WidgetHostController;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WidgetHostLambda implements Function2 {
    /**
     * Changed flags captured from the caller; invoke sets the lowest bit before passing them on,
     * so 6 becomes 7 and 7 stays 7.
     */
    public final int changedBits;

    /**
     * Taken from the last constructor argument; every value reaches the same call.
     */
    public final int kind;

    public final AndroidWidget content;
    public final WidgetHostController state;
    public final Function1 handler;
    public final Function0 onClick;

    public WidgetHostLambda(AndroidWidget androidWidget, WidgetHostController widgetDependencyHolder, Function1 transformer, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.content = androidWidget;
        this.state = widgetDependencyHolder;
        this.handler = transformer;
        this.onClick = function0;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composableLambda = (Composer) obj;
                ((Integer) obj2).intValue();
                int jVarA = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                com.bumptech.glide.d_2.WidgetPicker(this.content, this.state, this.handler, this.onClick, composableLambda, jVarA);
                break;
            default:
                Composer composableLambda2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int jVarA5 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                com.bumptech.glide.d_2.WidgetPicker(this.content, this.state, this.handler, this.onClick, composableLambda2, jVarA5);
                break;
        }
        return Unit.INSTANCE;
    }
}
