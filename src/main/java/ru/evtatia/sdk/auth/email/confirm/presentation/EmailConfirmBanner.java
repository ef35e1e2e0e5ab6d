/*
 * Wraps one of two ConfirmButton composables as a two-argument function that is later invoked with
 * a Composer and an Integer. Both branches receive the same stored booleans, click handler and
 * changed flags; only the callee differs.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import n8.D_2;

import ru.evtatia.sdk.auth.router.account.AccountRouteKt;

public final class EmailConfirmBanner implements kotlin.jvm.functions.Function2 {
    // 0 renders the email confirm button, otherwise the account route button.
    public final int variant;
    /**
     * Passed through unchanged as the first boolean of either ConfirmButton.
     */
    public final boolean first;
    public final boolean second;
    public final Function0 onClick;
    public final int changed;

    public EmailConfirmBanner(boolean first, boolean second, Function0 onClick, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer flags = (Integer) obj2;
        switch (this.variant) {
            case 0:
                // getClass throws NullPointerException if the Integer is null; its value is not
                // used. The stored changed flags are sent with the lowest bit set, so 4 goes
                // through as 5 while 5 stays 5.
                flags.getClass();
                EmailConfirmScreenKt2.ConfirmButton(this.first, this.second, this.onClick, composer, Z.b_2.A(this.changed | 1));
                return D_2.a;
            default:
                // Unboxing serves as the same null check as the first branch.
                flags.intValue();
                AccountRouteKt.ConfirmButton(this.first, this.second, this.onClick, composer, Z.b_2.A(this.changed | 1));
                return D_2.a;
        }
    }
}
