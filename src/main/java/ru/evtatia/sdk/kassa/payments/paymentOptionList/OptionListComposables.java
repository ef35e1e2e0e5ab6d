/*
 * Builds both composable lambdas once, when the class is initialised, each under its own fixed
 * integer key, from the loading and money instances of OptionListComposable.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

public abstract class OptionListComposables {

    public static final androidx.compose.runtime.internal.ComposableLambda loadingScreenLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1467641377, false, OptionListComposable.LOADING_SCREEN);
    public static final androidx.compose.runtime.internal.ComposableLambda moneyContentLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1092393540, false, OptionListComposable.MONEY_SCREEN);
}
