/*
 * Suspend lambda that sends one SendAmountAction, built from the captured amount and enabled flag,
 * to the action sink. invoke calls create to build a fresh copy, ignoring the coroutine scope
 * argument, and runs that copy's body at once with Unit. The body never suspends, so each invoke
 * dispatches once and returns Unit.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount;

public final class SendAmountSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Amount amount;

    public final actions.ActionSink sink;
    public final boolean enabled;

    public SendAmountSuspendLambda(actions.ActionSink sink, boolean enabled, Amount amount, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.sink = sink;
        this.enabled = enabled;
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        SendAmountSuspendLambda lambda =
                (SendAmountSuspendLambda) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // The scope value is not kept; only the captured sink, flag and amount carry over.
        return new SendAmountSuspendLambda(sink, enabled, amount, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before dispatch, so nothing is sent.
        kotlin.ResultKt.throwOnFailure(result);
        sink.dispatch(new SendAmountAction(amount, enabled));
        return kotlin.Unit.INSTANCE;
    }
}
