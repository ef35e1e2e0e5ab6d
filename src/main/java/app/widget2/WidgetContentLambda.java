/*
 * Composable lambda that draws a hosted Android widget with a given modifier. Every branch of
 * invoke does the same work: it takes the Composer from the first argument and unboxes the second.
 * It then calls WidgetHostContent with the stored widget, modifier and changed flags derived from
 * a fixed constant.
 */
package app.widget2;

import app.compose.support.AppComposeUtils;
import app.model2.AndroidWidget;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WidgetContentLambda implements Function2 {
    /**
     * Taken from the last constructor argument; every value leads to the same call.
     */
    public final int switchIndex;
    public final AndroidWidget content;
    public final Modifier modifier;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchIndex) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Each call derives the flags fresh from the same constant, so every invocation
                // passes WidgetHostContent the same value.
                int jVarA = RecomposeScopeImplKt.updateChangedFlags(49);
                Modifier modifier = this.modifier;
                AndroidWidget androidWidget = this.content;
                AppComposeUtils.WidgetHostContent(androidWidget, modifier, composer, jVarA);
                break;
            case 1:
                Composer composableLambda = (Composer) obj;
                ((Integer) obj2).intValue();
                int jVarA2 = RecomposeScopeImplKt.updateChangedFlags(49);
                AppComposeUtils.WidgetHostContent(this.content, this.modifier, composableLambda, jVarA2);
                break;
            default:
                Composer composableLambda2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int jVarA3 = RecomposeScopeImplKt.updateChangedFlags(49);
                AppComposeUtils.WidgetHostContent(this.content, this.modifier, composableLambda2, jVarA3);
                break;
        }
        return Unit.INSTANCE;
    }

    public WidgetContentLambda(AndroidWidget androidWidget, Modifier modifier, int i, int i2) {
        this.switchIndex = i2;
        this.content = androidWidget;
        this.modifier = modifier;
    }
}
