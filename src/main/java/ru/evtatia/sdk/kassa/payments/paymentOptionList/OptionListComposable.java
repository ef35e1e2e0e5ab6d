package ru.evtatia.sdk.kassa.payments.paymentOptionList;

import androidx.compose.runtime.Composer;
import ru.evtatia.sdk.kassa.payments.ui.compose.FragmentComposeViewKt;
import ru.evtatia.sdk.kassa.payments.ui.compose.LoadingStateScreenKt;

public final class OptionListComposable implements B8.m_2 {

    public static final OptionListComposable LOADING_SCREEN = new OptionListComposable(0);
    public static final OptionListComposable MONEY_SCREEN = new OptionListComposable(1);
    public final int kind;

    public OptionListComposable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // kind 0 renders the loading screen. Any other value renders the money content.
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Skip when nothing changed and the composer allows skipping
                if ((((Number) changed).intValue() & 3) == 2 && ((Z.o) composer).x()) {
                    ((Z.o) composer).N();
                } else {
                    LoadingStateScreenKt.LoadingStateScreen(null, composer, 0, 1);
                }
                return n8.D_2.a;
            default:
                Composer composer2 = (Composer) composerArg;
                // Same skip rule as case 0. Changed values 2 or 6 give (x & 3) == 2, while 3 does
                // not.
                if ((((Number) changed).intValue() & 3) == 2 && ((Z.o) composer2).x()) {
                    ((Z.o) composer2).N();
                } else {
                    // loadingScreenLambda wraps LOADING_SCREEN, so the money content nests the
                    // kind 0 screen.
                    FragmentComposeViewKt.MoneyPaymentComposeContent(false, OptionListComposables.loadingScreenLambda,
                            composer2,
                            48,
                            1);
                }
                return n8.D_2.a;
        }
    }
}
