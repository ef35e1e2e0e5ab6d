/*
 * Suspend lambda run when reconfiguring an existing widget cannot find a ComponentActivity: it
 * logs an error naming the widget's appWidgetId, then invokes the fallback. Nothing in its body
 * suspends, so a single invokeSuspend call finishes it and returns Unit.
 */
package app.widget4;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import app.model2.AndroidWidget;

import app.ui.helpers.UiHelpers;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import ru.cyleno.vaglauncher.core.logger.Logger;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ReconfigureFlowContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AndroidWidget $reconfigureTarget;
    public final Function0 $fallback;

    public ReconfigureFlowContinuation(AndroidWidget androidWidget, Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.$reconfigureTarget = androidWidget;
        this.$fallback = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Both captured values are copied into the new instance; the scope argument is dropped.
        return new ReconfigureFlowContinuation(this.$reconfigureTarget, this.$fallback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReconfigureFlowContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The incoming result goes to UiHelpers.throwIfFailure before any logging or fallback
        // runs.
        UiHelpers.throwIfFailure($result);
        Logger.INSTANCE.e("WidgetCatalogUi", "ReconfigureFlow: в цепочке Context нет ComponentActivity, appWidgetId=" + this.$reconfigureTarget.getAppWidgetId(), null);
        this.$fallback.invoke();
        return Unit.INSTANCE;
    }
}
