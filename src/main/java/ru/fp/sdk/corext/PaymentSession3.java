package ru.fp.sdk.corext;

public final class PaymentSession3 {

    public final ProviderRegistry settings;

    public final n8.q_2 stateFlow;

    public final n8.q_2 sourceFlow;

    public final Y9.A0_2 pendingState;

    public final Y9.A0_2 errorState;

    public PaymentSession3(n8.q_2 lazyValue, ProviderRegistry settings) {
        this.settings = settings;
        this.stateFlow = ru.evtatia.sdk.kassa.payments.api.a_2.I(EmailEnterContent.stateInitializer);
        // The lazy value is stored as given; the constructor never reads it.
        this.sourceFlow = lazyValue;
        this.pendingState = Y9.m0_2.c(null);
        this.errorState = Y9.m0_2.c(null);
    }

}
