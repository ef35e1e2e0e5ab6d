/*
 * Serves two unrelated screens from one class: the first constructor fixes variant 0 for email
 * confirm content, the second fixes variant 1 for the phone enter screen. Fields typed Object hold
 * different types per variant, and invoke casts them back according to variant. Because variant is
 * set only by the matching constructor, each cast finds the type that constructor stored.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import n8.D_2;

import ru.evtatia.sdk.auth.Config;

import ru.evtatia.sdk.auth.OauthResult;

import ru.evtatia.sdk.auth.RemoteConfig;

import ru.evtatia.sdk.auth.api.ProcessType;

import ru.evtatia.sdk.auth.phone.enter.presentation.EnterState;

import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterScreenKt2;

public final class EmailConfirmSwitch implements kotlin.jvm.functions.Function2 {
    // 0 renders the email confirm content, otherwise the phone enter screen.
    public final int variant;
    /**
     * EmailConfirmContent2 for variant 0, EnterState for variant 1.
     */
    public final Object state;
    public final boolean enabled;
    /**
     * RemoteConfig for variant 0, X9.n_2 for variant 1.
     */
    public final Object config;
    public final ProcessType processType;
    /**
     * Config.ProductType for variant 0, the full Config for variant 1.
     */
    public final Object settings;
    public final Function0 onBack;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final kotlin.jvm.functions.Function1 onValueComplete;
    public final Function0 onAction;
    public final Function0 onClose;
    /**
     * A Function0 for variant 0, an OauthResult.OauthLinkStatus for variant 1.
     */
    public final Object extra;
    public final int changed;
    public final int changed1;

    /**
     * Sets variant to 0, so invoke takes the email confirm branch.
     */
    public EmailConfirmSwitch(EmailConfirmContent2 state, boolean enabled, RemoteConfig config, ProcessType processType, Config.ProductType settings, Function0 onBack, kotlin.jvm.functions.Function1 onValueChange, kotlin.jvm.functions.Function1 onValueComplete, Function0 onAction, Function0 onClose, Function0 extra, int changed, int changed1) {
        this.variant = 0;
        this.state = state;
        this.enabled = enabled;
        this.config = config;
        this.processType = processType;
        this.settings = settings;
        this.onBack = onBack;
        this.onValueChange = onValueChange;
        this.onValueComplete = onValueComplete;
        this.onAction = onAction;
        this.onClose = onClose;
        this.extra = extra;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                // Each Object field is cast back to the type the first constructor took; both flag
                // words go through Z.b_2.A, only changed with its lowest bit set.
                EmailConfirmScreenKt2.EmailConfirmContent((EmailConfirmContent2) this.state, this.enabled, (RemoteConfig) this.config, this.processType, (Config.ProductType) this.settings, this.onBack, this.onValueChange, this.onValueComplete, this.onAction, this.onClose, (Function0) this.extra, composer, Z.b_2.A(this.changed | 1), Z.b_2.A(this.changed1));
                return D_2.a;
            default:
                ((Integer) obj2).getClass();
                // The phone enter screen takes its arguments in a different order from the email
                // branch: enabled comes after extra, and onAction precedes onValueChange.
                // Reordering here must follow the callee, not the field order.
                PhoneEnterScreenKt2.PhoneEnterScreen((EnterState) this.state, (X9.n_2) this.config, (Config) this.settings, this.processType, (OauthResult.OauthLinkStatus) this.extra, this.enabled, this.onBack, this.onAction, this.onValueChange, this.onClose, this.onValueComplete, composer, Z.b_2.A(this.changed | 1), Z.b_2.A(this.changed1));
                return D_2.a;
        }
    }

    /**
     * Sets variant to 1; any value other than 0 would reach the same phone enter branch in invoke.
     */
    public EmailConfirmSwitch(EnterState state, X9.n_2 config, Config settings, ProcessType processType, OauthResult.OauthLinkStatus extra, boolean enabled, Function0 onBack, Function0 onAction, kotlin.jvm.functions.Function1 onValueChange, Function0 onClose, kotlin.jvm.functions.Function1 onValueComplete, int changed, int changed1) {
        this.variant = 1;
        this.state = state;
        this.config = config;
        this.settings = settings;
        this.processType = processType;
        this.extra = extra;
        this.enabled = enabled;
        this.onBack = onBack;
        this.onAction = onAction;
        this.onValueChange = onValueChange;
        this.onClose = onClose;
        this.onValueComplete = onValueComplete;
        this.changed = changed;
        this.changed1 = changed1;
    }
}
