/*
 * Defers drawing the email confirm top bar until it is invoked with a Composer and flags, then
 * forwards the stored state, product type and both actions. When the skip test passes it calls N
 * on the composer and draws nothing.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import n8.D_2;

import ru.evtatia.sdk.auth.Config;

public final class EmailConfirmContent implements kotlin.jvm.functions.Function2 {
    public final EmailConfirmState state;
    public final Config.ProductType productType;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;

    public EmailConfirmContent(EmailConfirmState state, Config.ProductType productType, Function0 primaryAction, Function0 secondaryAction) {
        this.state = state;
        this.productType = productType;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip recomposition when nothing changed and the composer allows skipping.
        if ((((Number) obj2).intValue() & 3) != 2 || !((Z.o) composer).x()) {
            // The final 0 is passed as the flags argument, not the incoming flags.
            EmailConfirmScreenKt2.EmailConfirmTopBar(this.state, this.productType, this.primaryAction, this.secondaryAction, composer, 0);
        } else {
            ((Z.o) composer).N();
        }
        return D_2.a;
    }
}
