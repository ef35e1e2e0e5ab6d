package ru.fp.sdk.corext;

import java.util.Set;

import spay.payment.PaymentFlowCoroutine;

public final class SessionManager2 implements SuspendTask {
    public final Transport scope;
    public final ClientConfig repository;
    public final Y9.A0_2 stateFlow;

    public SessionManager2(Transport transport, ClientConfig clientConfig) {
        this.scope = transport;
        this.repository = clientConfig;
        this.stateFlow = Y9.m0_2.c(o8.y_2.a);
    }

    /**
     * Returns the current snapshot held by stateFlow, not a live view of later updates.
     */
    public final Set getActiveSet() {
        return (Set) this.stateFlow.getValue();
    }

    @Override
    public final Object refresh(r8.d_2 continuation) {
        // refresh does nothing and completes immediately.
        return n8.D_2.a;
    }

    @Override
    public final Object start(r8.d_2 continuation) {
        // start returns as soon as the flow is launched on scope. Callers cannot wait here for it
        // to finish.
        PaymentFlowCoroutine paymentFlowCoroutine = new PaymentFlowCoroutine(this, null, 26);
        this.scope.launch(paymentFlowCoroutine);
        return n8.D_2.a;
    }
}
