/*
 * Wraps the two shared SberPayComposables instances as ComposableLambda objects, each under its
 * own fixed key with tracking off. The kind-1 content reads loadingStateContent from here.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sberpay;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SberPaySingletons {
    public static final ComposableLambda loadingStateContent;
    public static final ComposableLambda moneyPaymentContent;

    static {
        // Reading SberPayComposables first runs its static initializer, so both instances exist
        // before they are wrapped.
        loadingStateContent = ComposableLambdaKt.composableLambdaInstance(-441633587, false, SberPayComposables.loadingStateContent);
        moneyPaymentContent = ComposableLambdaKt.composableLambdaInstance(-898375480, false, SberPayComposables.moneyPaymentContent);
    }
}
