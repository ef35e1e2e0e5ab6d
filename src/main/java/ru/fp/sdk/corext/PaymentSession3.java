/*
 * Holds a settings registry, a caller-supplied lazy source, a lazy state built from
 * EmailEnterContent.stateInitializer on first access, and two mutable state flows for pending and
 * error values that both start as null.
 */
package ru.fp.sdk.corext;

public final class PaymentSession3 {

    public final ProviderRegistry settings;

    public final kotlin.Lazy stateFlow;

    public final kotlin.Lazy sourceFlow;

    public final kotlinx.coroutines.flow.MutableStateFlow pendingState;

    public final kotlinx.coroutines.flow.MutableStateFlow errorState;

    public PaymentSession3(kotlin.Lazy lazyValue, ProviderRegistry settings) {
        this.settings = settings;
        this.stateFlow = kotlin.LazyKt.lazy(EmailEnterContent.stateInitializer);
        this.sourceFlow = lazyValue;
        this.pendingState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        this.errorState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    }

}
