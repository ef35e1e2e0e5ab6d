/*
 * Keeps the arguments of one bankListSection call so it can be run again: invoke casts its first
 * argument to Composer, requires the second to be an Integer but ignores its value, and calls
 * AccountRouteKt.bankListSection with the stored section, index, content callback and changed
 * flags.
 */
package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui;

import androidx.compose.runtime.Composer;

import n8.D_2;

import ru.evtatia.sdk.auth.router.account.AccountRouteKt;

/**
 * Recomposes {@link AccountRouteKt#bankListSection} with the captured arguments.
 */
public final class BankListSectionLambda implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final kotlin.jvm.functions.Function1 content;
    public final int index;
    public final BankListSection section;

    public BankListSectionLambda(BankListSection section, int index, kotlin.jvm.functions.Function1 content, int changed) {
        this.section = section;
        this.index = index;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Bit 0 of changed is forced on; for example, 0 becomes 1.
        AccountRouteKt.bankListSection(this.section, this.index, this.content, (Composer) obj, Z.b_2.A(this.changed | 1));
        return D_2.a;
    }
}
