/*
 * One Function2 class serves as two composable bodies, chosen by kind. Kind 0 draws
 * LoadingStateScreen; any other value draws MoneyPaymentComposeContent with the loading-screen
 * lambda passed in. Both branches skip their work when Compose reports no change and the composer
 * allows skipping. OptionListComposables wraps the two shared instances as composable lambdas.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

import androidx.compose.runtime.Composer;
import ru.evtatia.sdk.kassa.payments.ui.compose.FragmentComposeViewKt;
import ru.evtatia.sdk.kassa.payments.ui.compose.LoadingStateScreenKt;

public final class OptionListComposable implements kotlin.jvm.functions.Function2 {

    public static final OptionListComposable LOADING_SCREEN = new OptionListComposable(0);
    public static final OptionListComposable MONEY_SCREEN = new OptionListComposable(1);
    /**
     * Kind 0 selects the loading body, and every other value selects the money body.
     */
    public final int kind;

    public OptionListComposable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Skip when nothing changed and the composer allows skipping
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    LoadingStateScreenKt.LoadingStateScreen(null, composer, 0, 1);
                }
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                // Same skip test as the loading branch: changed 6 gives 6 & 3 = 2, so with a
                // skipping composer the call jumps to the group end.
                if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The lambda passed here wraps LOADING_SCREEN, so the money body embeds the
                    // loading body.
                    FragmentComposeViewKt.MoneyPaymentComposeContent(false, (kotlin.jvm.functions.Function2) OptionListComposables.loadingScreenLambda,
                            composer2,
                            48,
                            1);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
