/*
 * Suspend lambda run when the add-widget flow cannot find a ComponentActivity: it logs an error
 * under the WidgetCatalogUi tag and then invokes the fallback it was given. Nothing in its body
 * suspends, so a single invokeSuspend call runs it to completion.
 */
package app.widget4;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import app.ui.helpers.UiHelpers;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import ru.cyleno.vaglauncher.core.logger.Logger;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AddFlowContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $fallback;

    public AddFlowContinuation(Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.$fallback = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept; only the fallback is carried into the fresh instance.
        return new AddFlowContinuation(this.$fallback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddFlowContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        UiHelpers.throwIfFailure($result);
        // The message says the Context chain contains no ComponentActivity.
        Logger.INSTANCE.e("WidgetCatalogUi", "AddFlow: в цепочке Context нет ComponentActivity", null);
        this.$fallback.invoke();
        return Unit.INSTANCE;
    }
}
