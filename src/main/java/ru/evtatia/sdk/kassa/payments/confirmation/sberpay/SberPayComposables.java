/*
 * Function object that, with kind 0, draws LoadingStateScreen and, with any other kind, draws
 * MoneyPaymentComposeContent around the wrapped loading content. Both branches skip the group when
 * the low two flag bits equal 2 and the composer allows skipping.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sberpay;

import androidx.compose.runtime.Composer;

import ru.evtatia.sdk.kassa.payments.ui.compose.FragmentComposeViewKt;
import ru.evtatia.sdk.kassa.payments.ui.compose.LoadingStateScreenKt;

import kotlin.Unit;

public final class SberPayComposables implements kotlin.jvm.functions.Function2 {
    /**
     * The two shared instances differ only in kind; SberPaySingletons wraps each one.
     */
    public static final SberPayComposables loadingStateContent = new SberPayComposables(0);
    public static final SberPayComposables moneyPaymentContent = new SberPayComposables(1);
    // Selects which composable this lambda renders.
    public final int kind;

    public SberPayComposables(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // Skip rendering when nothing changed and the composer allows skipping.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    LoadingStateScreenKt.LoadingStateScreen(null, composer, 0, 1);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                // Flags 2 with a skipping composer skip the group. Flags 0, 1 or 3, or a composer
                // that cannot skip, render.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Hands the wrapped kind-0 instance from SberPaySingletons to
                    // MoneyPaymentComposeContent together with fixed arguments.
                    FragmentComposeViewKt.MoneyPaymentComposeContent(false, (kotlin.jvm.functions.Function2) SberPaySingletons.loadingStateContent, composer, 48, 1);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
