/*
 * Callable that recomposes PasswordCreateScreenKt2.PasswordCreateBody with the exact arguments
 * captured at construction. When invoked with a Composer and an int, it ignores the int, derives
 * fresh changed flags from the stored ones and calls the body again. It holds no state of its own
 * beyond those captured values.
 */
package ru.evtatia.sdk.auth.password.create.presentation;

import compose.ComposeRuntime;
import compose.MutableState;

import androidx.compose.runtime.Composer;

import functional.BiTransformer;
import functional.Transformer;

import kotlin.jvm.functions.Function0;

import lang.Unit;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.api.ProcessType;

public final class PasswordCreateFormComposable implements BiTransformer {
    public final PasswordCreateContent content;
    public final ProcessType processType;
    public final Config.ProductType productType;
    public final MutableState fieldState;
    public final boolean offersChecked;
    public final RemoteConfig remoteConfig;
    public final Function0 onAgreementClick;
    public final Transformer onValidationChanged;
    /**
     * The changed flags from the first call; they are reused on every recomposition instead of the
     * int that invoke receives.
     */
    public final int $$changed;

    /**
     * The parameter order matches the argument order of PasswordCreateBody, except that the
     * Composer is supplied later by invoke.
     */
    public PasswordCreateFormComposable(PasswordCreateContent passwordCreateContent, ProcessType processType, Config.ProductType productType, MutableState mutableState, boolean z11, RemoteConfig remoteConfig, Function0 function0, Transformer transformer, int changed) {
        this.content = passwordCreateContent;
        this.processType = processType;
        this.productType = productType;
        this.fieldState = mutableState;
        this.offersChecked = z11;
        this.remoteConfig = remoteConfig;
        this.onAgreementClick = function0;
        this.onValidationChanged = transformer;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The lowest bit is ORed in before conversion by ComposeRuntime.updateChangedFlags; for
        // example a stored value of 6 becomes 7.
        int flags = ComposeRuntime.updateChangedFlags(this.$$changed | 1);
        // The first argument is cast to Composer, so invoke must be called with the active
        // Composer.
        PasswordCreateScreenKt2.PasswordCreateBody(this.content, this.processType, this.productType, this.fieldState, this.offersChecked, this.remoteConfig, this.onAgreementClick, this.onValidationChanged, (Composer) obj, flags);
        return Unit.INSTANCE;
    }
}
