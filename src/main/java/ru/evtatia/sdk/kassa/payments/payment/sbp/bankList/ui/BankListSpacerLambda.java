/*
 * Keeps a spacer height and changed flags so invoke can call AccountRouteKt.bankListSpacer again
 * with the Composer from its first argument; the second argument must be an Integer and its value
 * is unused. The constructor takes changed before height, which is the reverse of the call's
 * order.
 */
package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui;

import androidx.compose.runtime.Composer;

import n8.D_2;

import ru.evtatia.sdk.auth.router.account.AccountRouteKt;

/**
 * Recomposes {@link AccountRouteKt#bankListSpacer} with the captured arguments.
 */
public final class BankListSpacerLambda implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final float height;

    public BankListSpacerLambda(int changed, float height) {
        this.height = height;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        AccountRouteKt.bankListSpacer(this.height, (Composer) obj, Z.b_2.A(this.changed | 1));
        return D_2.a;
    }
}
