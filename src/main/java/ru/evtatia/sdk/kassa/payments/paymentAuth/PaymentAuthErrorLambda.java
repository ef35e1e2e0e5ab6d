/*
 * Runs a suspend block on a Throwable. create makes a fresh instance that carries the same sink,
 * flag and amount; invoke casts its arguments and runs invokeSuspend. invokeSuspend dispatches one
 * PaymentAuthErrorEvent built from the captured amount and linkWallet flag.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount;

/**
 * On an error, sends a {@link PaymentAuthErrorEvent} with the captured amount and link-wallet flag.
 */
public final class PaymentAuthErrorLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Amount amount;
    public final actions.ActionSink collector;
    public final boolean linkWallet;

    public PaymentAuthErrorLambda(actions.ActionSink collector, boolean linkWallet, Amount amount, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.collector = collector;
        this.linkWallet = linkWallet;
        this.amount = amount;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The Throwable passed in is not stored, so the dispatched event holds no detail about
        // which error occurred.
        return new PaymentAuthErrorLambda(this.collector, this.linkWallet, this.amount, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // If the first argument is not a Throwable or the second is not a Continuation, the cast
        // throws ClassCastException before anything is dispatched.
        return ((PaymentAuthErrorLambda) create((Throwable) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Sent once per error, with no suspension, so the lambda always returns kotlin.Unit.INSTANCE.
        this.collector.dispatch(new PaymentAuthErrorEvent(this.amount, this.linkWallet));
        return kotlin.Unit.INSTANCE;
    }
}
