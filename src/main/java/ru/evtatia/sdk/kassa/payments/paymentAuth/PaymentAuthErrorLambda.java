package ru.evtatia.sdk.kassa.payments.paymentAuth;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount;

/**
 * On an error, sends a {@link PaymentAuthErrorEvent} with the captured amount and link-wallet flag.
 */
public final class PaymentAuthErrorLambda extends t8.i implements B8.m_2 {
    /**
     * amount and linkWallet are fixed at construction, so every error seen by one instance
     * produces an equal event.
     */
    public final Amount amount;
    public final Vf.t_2 collector;
    public final boolean linkWallet;

    public PaymentAuthErrorLambda(Vf.t_2 collector, boolean linkWallet, Amount amount, r8.d_2 continuation) {
        super(2, continuation);
        this.collector = collector;
        this.linkWallet = linkWallet;
        this.amount = amount;
    }

    @Override
    public final r8.d_2 create(Object obj, r8.d_2 continuation) {
        // The Throwable in obj is not kept; the event carries only amount and the flag.
        return new PaymentAuthErrorLambda(this.collector, this.linkWallet, this.amount, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Throwable, or the cast throws ClassCastException.
        return ((PaymentAuthErrorLambda) create((Throwable) obj, (r8.d_2) obj2)).invokeSuspend(n8.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        s8.a_2 coroutineSingletons = s8.a_2.COROUTINE_SUSPENDED;
        z5.a_2.W(obj);
        // Sent once per error, with no suspension, so the lambda always returns n8.D_2.a.
        this.collector.e(new PaymentAuthErrorEvent(this.amount, this.linkWallet));
        return n8.D_2.a;
    }
}
