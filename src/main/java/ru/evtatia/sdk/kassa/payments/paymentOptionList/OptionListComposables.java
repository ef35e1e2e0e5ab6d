package ru.evtatia.sdk.kassa.payments.paymentOptionList;

public abstract class OptionListComposables {

    /**
     * Both wrap the shared OptionListComposable singletons and are built once at class load.
     */
    public static final h0.b_2 loadingScreenLambda = new h0.b_2(OptionListComposable.LOADING_SCREEN, -1467641377, false);
    public static final h0.b_2 moneyContentLambda = new h0.b_2(OptionListComposable.MONEY_SCREEN, 1092393540, false);
}
