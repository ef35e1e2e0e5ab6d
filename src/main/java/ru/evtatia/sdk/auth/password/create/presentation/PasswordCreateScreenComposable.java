/*
 * Callable that recomposes PasswordCreateScreenKt2.PasswordCreateScreen with every argument
 * captured at construction: content, compose state, the offers flag, remote config, process and
 * product types, and seven callbacks. When invoked with a Composer, it ignores the int argument,
 * derives flags from the stored changed and default masks, and calls the screen again.
 */
package ru.evtatia.sdk.auth.password.create.presentation;

import androidx.compose.runtime.Composer;

import compose.ComposeRuntime;

import functional.BiTransformer;
import functional.Transformer;

import kotlin.jvm.functions.Function0;

import lang.Unit;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.api.ProcessType;

import uistate.ComposeState;

public final class PasswordCreateScreenComposable implements BiTransformer {
    /**
     * Everything from content through onValidationChanged is passed to PasswordCreateScreen in
     * declaration order.
     */
    public final PasswordCreateContent content;
    public final ComposeState composeState;
    public final boolean offersChecked;
    public final RemoteConfig remoteConfig;
    public final ProcessType processType;
    public final Config.ProductType productType;
    public final Function0 onBack;
    public final Transformer onFirstPasswordChange;
    public final Transformer onSecondPasswordChange;
    public final Function0 onSubmit;
    public final Transformer onOffersCheckedChange;
    public final Function0 onAgreementClick;
    public final Transformer onValidationChanged;
    /**
     * The changed flags from the first call, reused on each recomposition.
     */
    public final int $$changed;
    /**
     * A second mask that is passed through alongside the changed flags.
     */
    public final int $$default;

    /**
     * The parameter order must match the field order used in invoke; several callbacks share the
     * Transformer or Function0 type, so swapping two of them would still compile.
     */
    public PasswordCreateScreenComposable(PasswordCreateContent passwordCreateContent, ComposeState composeState, boolean z11, RemoteConfig remoteConfig, ProcessType processType, Config.ProductType productType, Function0 function0, Transformer transformer, Transformer transformer2, Function0 function02, Transformer transformer3, Function0 function03, Transformer transformer4, int changed, int defaults) {
        this.content = passwordCreateContent;
        this.composeState = composeState;
        this.offersChecked = z11;
        this.remoteConfig = remoteConfig;
        this.processType = processType;
        this.productType = productType;
        this.onBack = function0;
        this.onFirstPasswordChange = transformer;
        this.onSecondPasswordChange = transformer2;
        this.onSubmit = function02;
        this.onOffersCheckedChange = transformer3;
        this.onAgreementClick = function03;
        this.onValidationChanged = transformer4;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Only the changed mask gets its lowest bit ORed in before
        // ComposeRuntime.updateChangedFlags; the default mask is converted as is, so a stored
        // changed of 0 becomes 1 while a stored default of 0 stays 0.
        PasswordCreateScreenKt2.PasswordCreateScreen(this.content, this.composeState, this.offersChecked, this.remoteConfig, this.processType, this.productType, this.onBack, this.onFirstPasswordChange, this.onSecondPasswordChange, this.onSubmit, this.onOffersCheckedChange, this.onAgreementClick, this.onValidationChanged, (Composer) obj, ComposeRuntime.updateChangedFlags(this.$$changed | 1), ComposeRuntime.updateChangedFlags(this.$$default));
        return Unit.INSTANCE;
    }
}
