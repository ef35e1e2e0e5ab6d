package app.widget4;

import app.concurrency.ScopeHolder;

import app.coroutine.context.Continuation;

import app.model2.AndroidWidget;

import app.ui.helpers.UiHelpers;

import functional.BiTransformer;

import kotlin.jvm.functions.Function0;

import lang.Unit;

import ru.cyleno.vaglauncher.core.logger.Logger;

import coroutinebase.SuspendLambda;

public final class ReconfigureFlowContinuation extends SuspendLambda implements BiTransformer {
    public final AndroidWidget $reconfigureTarget;
    public final Function0 $fallback;

    public ReconfigureFlowContinuation(AndroidWidget androidWidget, Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.$reconfigureTarget = androidWidget;
        this.$fallback = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReconfigureFlowContinuation(this.$reconfigureTarget, this.$fallback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh copy through create, so separate runs share no state.
        return ((ReconfigureFlowContinuation) create((ScopeHolder) obj, (Continuation) obj2)).invokeSuspend(lang.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failed resume result is rethrown here, before anything is logged.
        UiHelpers.throwIfFailure($result);
        // Reading appWidgetId requires a non-null reconfigureTarget, otherwise this throws before
        // the fallback runs.
        Logger.INSTANCE.e("WidgetCatalogUi", "ReconfigureFlow: в цепочке Context нет ComponentActivity, appWidgetId=" + this.$reconfigureTarget.appWidgetId, null);
        // Always invoked after logging; this body never suspends.
        this.$fallback.invoke();
        return Unit.INSTANCE;
    }
}
