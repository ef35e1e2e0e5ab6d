/*
 * Captures every argument of the email confirm screen so it can be drawn again later by invoking
 * it with a Composer. The constructor only stores values; invoke forwards them in the same order
 * to EmailConfirmScreenKt2.EmailConfirmScreen together with the two changed flag ints and returns
 * D_2.a. No field is modified after construction, so repeated invocations draw with identical
 * inputs.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import n8.D_2;

import ru.evtatia.sdk.auth.Config;

import ru.evtatia.sdk.auth.RemoteConfig;

import ru.evtatia.sdk.auth.api.ProcessType;

public final class EmailConfirmScreen implements kotlin.jvm.functions.Function2 {
    public final EmailConfirmState state;
    public final X9.n_2 fieldState;
    public final boolean enabled;
    public final RemoteConfig remoteConfig;
    public final ProcessType processType;
    public final Config.ProductType productType;
    public final Function0 onBack;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final kotlin.jvm.functions.Function1 onValueComplete;
    public final Function0 onResend;
    public final Function0 onRetry;
    public final Function0 onSupport;
    public final Function0 onClose;
    public final Function0 onDismiss;
    /**
     * First flags word; invoke always sets its lowest bit before passing it on.
     */
    public final int changed;
    /**
     * Second flags word; unlike changed it is passed on without setting any bit.
     */
    public final int changed1;

    public EmailConfirmScreen(EmailConfirmState state, X9.n_2 fieldState, boolean enabled, RemoteConfig remoteConfig, ProcessType processType, Config.ProductType productType, Function0 onBack, kotlin.jvm.functions.Function1 onValueChange, kotlin.jvm.functions.Function1 onValueComplete, Function0 onResend, Function0 onRetry, Function0 onSupport, Function0 onClose, Function0 onDismiss, int changed, int changed1) {
        this.state = state;
        this.fieldState = fieldState;
        this.enabled = enabled;
        this.remoteConfig = remoteConfig;
        this.processType = processType;
        this.productType = productType;
        this.onBack = onBack;
        this.onValueChange = onValueChange;
        this.onValueComplete = onValueComplete;
        this.onResend = onResend;
        this.onRetry = onRetry;
        this.onSupport = onSupport;
        this.onClose = onClose;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Argument order must match the callee exactly, since several neighbours share a type:
        // onResend, onRetry, onSupport, onClose and onDismiss are all Function0, so a swap still
        // compiles but wires the wrong action. With changed 2 the callee receives Z.b_2.A(3).
        EmailConfirmScreenKt2.EmailConfirmScreen(this.state, this.fieldState, this.enabled, this.remoteConfig, this.processType, this.productType, this.onBack, this.onValueChange, this.onValueComplete, this.onResend, this.onRetry, this.onSupport, this.onClose, this.onDismiss, composer, Z.b_2.A(this.changed | 1), Z.b_2.A(this.changed1));
        return D_2.a;
    }
}
