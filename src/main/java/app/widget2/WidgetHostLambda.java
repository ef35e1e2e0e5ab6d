package app.widget2;

import app.model2.AndroidWidget;
import app.widget4.WidgetDependencies;

import androidx.compose.runtime.Composer;

import changeflags.ComposeRuntime;

import functional.BiTransformer;
import functional.Transformer;

import kotlin.jvm.functions.Function0;

import values.Unit;

/**
 * Recomposition callback that repeats one call with the captured widget, dependencies, handler and
 * click action. Both kinds make the same call.
 */
public final class WidgetHostLambda implements BiTransformer {
    public final int changedBits;

    public final int kind;

    public final AndroidWidget content;
    public final WidgetDependencies state;
    public final Transformer handler;
    public final Function0 onClick;

    /**
     * i becomes changedBits; i2 selects the branch.
     */
    public WidgetHostLambda(AndroidWidget androidWidget, WidgetDependencies widgetDependencyHolder, Transformer transformer, Function0 function0, int i, int i2) {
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
                // The lowest bit is forced on before the flags are updated. For example,
                // changedBits 6 becomes 7, and 7 stays 7.
                int jVarA = ComposeRuntime.updateChangedFlags(this.changedBits | 1);
                com.bumptech.glide.d_2.m(this.content, this.state, this.handler, this.onClick, composableLambda, jVarA);
                break;
            default:
                Composer composableLambda2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int jVarA5 = ComposeRuntime.updateChangedFlags(this.changedBits | 1);
                com.bumptech.glide.d_2.m(this.content, this.state, this.handler, this.onClick, composableLambda2, jVarA5);
                break;
        }
        return Unit.INSTANCE;
    }
}
