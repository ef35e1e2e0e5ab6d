package ru.evtatia.sdk.kassa.payments.paymentAuth;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount;

public final class SendAmountSuspendLambda extends t8.i implements B8.m_2 {
    public final Amount amount;

    public final Vf.t_2 sink;
    public final boolean enabled;

    public SendAmountSuspendLambda(Vf.t_2 sink, boolean enabled, Amount amount, r8.d_2 completion) {
        super(2, completion);
        this.sink = sink;
        this.enabled = enabled;
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        SendAmountSuspendLambda lambda =
                (SendAmountSuspendLambda) create((V9.z_2) value, (r8.d_2) completion);
        n8.D_2 unit = n8.D_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final r8.d_2 create(Object value, r8.d_2 completion) {
        // The incoming value is ignored. Every run reuses the amount and flag captured at
        // construction.
        return new SendAmountSuspendLambda(sink, enabled, amount, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        s8.a_2 suspended = s8.a_2.COROUTINE_SUSPENDED;
        z5.a_2.W(result);
        // Each invocation builds a new SendAmountAction, so repeated events pass duplicate actions
        // to sink.e.
        sink.e(new SendAmountAction(amount, enabled));
        return n8.D_2.a;
    }
}
