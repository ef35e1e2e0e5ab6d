/*
 * Coroutine body that builds an UnbindCardRequest from the stored linked card and payment option
 * and dispatches it to the action sink. create copies the three captured values into a new
 * instance bound to the given continuation. invoke runs that new instance's invokeSuspend with
 * Unit and returns Unit. invokeSuspend dispatches straight away and never returns
 * COROUTINE_SUSPENDED.
 */
package ru.evtatia.sdk.kassa.payments.unbind.impl;


import ru.evtatia.sdk.kassa.payments.model.LinkedCard;
import ru.evtatia.sdk.kassa.payments.model.PaymentOptionDetails;
import ru.evtatia.sdk.kassa.payments.unbind.UnbindCardRequest;

public final class UnbindCardAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LinkedCard linkedCard;
    public final PaymentOptionDetails cardOption;
    public final actions.ActionSink sink;

    public UnbindCardAction(actions.ActionSink actionSink, LinkedCard linkedCard, PaymentOptionDetails paymentOptionDetails, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches the Function2 shape of a scope plus a continuation.
        super(2, continuation);
        this.sink = actionSink;
        this.linkedCard = linkedCard;
        this.cardOption = paymentOptionDetails;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new UnbindCardAction(this.sink, this.linkedCard, this.cardOption, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The scope is cast only for the call; create ignores it, so nothing from the scope
        // reaches the request.
        UnbindCardAction unbindCardAction = (UnbindCardAction) create((kotlinx.coroutines.CoroutineScope) p0, (kotlin.coroutines.Continuation) p1);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        unbindCardAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed on resume is rethrown here, so the request is not dispatched in
        // that case.
        kotlin.ResultKt.throwOnFailure(obj);
        UnbindCardRequest request = new UnbindCardRequest(this.linkedCard, this.cardOption);
        this.sink.dispatch(request);
        return kotlin.Unit.INSTANCE;
    }
}
