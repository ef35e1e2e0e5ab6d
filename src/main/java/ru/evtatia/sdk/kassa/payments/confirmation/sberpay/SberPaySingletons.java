package ru.evtatia.sdk.kassa.payments.confirmation.sberpay;

import runtime.b_2;

public abstract class SberPaySingletons {
    public static final b_2 loadingStateContent;
    public static final b_2 moneyPaymentContent;

    static {
        // Each wraps the matching SberPayComposables instance and is created once, when this class
        // loads.
        loadingStateContent = new b_2(SberPayComposables.loadingStateContent, -441633587, false);
        moneyPaymentContent = new b_2(SberPayComposables.moneyPaymentContent, -898375480, false);
    }
}
