/*
 * Keeps the arguments of one bankListContent call so it can be run again: invoke casts its first
 * argument to Composer, requires the second to be an Integer but discards its value, and then
 * calls AccountRouteKt.bankListContent with the stored state, index, elevation, callback and
 * changed flags.
 */
package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui;

import androidx.compose.runtime.Composer;

import n8.D_2;

import ru.evtatia.sdk.auth.router.account.AccountRouteKt;

/**
 * Recomposes {@link AccountRouteKt#bankListContent} with the captured arguments.
 */
public final class BankListContentLambda implements kotlin.jvm.functions.Function2 {
    public final float bannerElevation;
    public final int changed;
    public final BankListState content;
    public final int index;
    public final kotlin.jvm.functions.Function1 onBannerCreate;

    public BankListContentLambda(BankListState content, int index, float bannerElevation, kotlin.jvm.functions.Function1 onBannerCreate, int changed) {
        this.content = content;
        this.index = index;
        this.bannerElevation = bannerElevation;
        this.onBannerCreate = onBannerCreate;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // OR-ing changed with 1 always sets bit 0 before the value goes through Z.b_2.A; for
        // example, 6 becomes 7 and 7 stays 7.
        AccountRouteKt.bankListContent(this.content, this.index, this.bannerElevation, this.onBannerCreate, (Composer) obj, Z.b_2.A(this.changed | 1));
        return D_2.a;
    }
}
