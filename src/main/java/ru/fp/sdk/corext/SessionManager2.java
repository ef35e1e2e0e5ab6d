/*
 * Holds a MutableStateFlow of a set, which starts empty, and reads its current value through
 * getActiveSet. start launches a PaymentFlowCoroutine on the transport with this manager as its
 * first argument, then returns Unit without waiting for it.
 */
package ru.fp.sdk.corext;

import java.util.Set;

import spay.payment.PaymentFlowCoroutine;

public final class SessionManager2 implements SuspendTask {
    public final Transport scope;
    public final ClientConfig repository;
    public final kotlinx.coroutines.flow.MutableStateFlow stateFlow;

    public SessionManager2(Transport transport, ClientConfig clientConfig) {
        this.scope = transport;
        this.repository = clientConfig;
        this.stateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(kotlin.collections.SetsKt.emptySet());
    }

    public final Set getActiveSet() {
        return (Set) this.stateFlow.getValue();
    }

    @Override
    public final Object refresh(kotlin.coroutines.Continuation continuation) {
        // Does no work and returns Unit at once.
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object start(kotlin.coroutines.Continuation continuation) {
        PaymentFlowCoroutine paymentFlowCoroutine = new PaymentFlowCoroutine(this, null, 26);
        // Launched on the transport's scope; start's own result does not depend on the coroutine
        // finishing.
        this.scope.launch(paymentFlowCoroutine);
        return kotlin.Unit.INSTANCE;
    }
}
