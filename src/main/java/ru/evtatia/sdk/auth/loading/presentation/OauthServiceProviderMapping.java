/*
 * Builds a table once, at class load, that maps each provider ordinal to a small case number.
 */
package ru.evtatia.sdk.auth.loading.presentation;

import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider;

public abstract class OauthServiceProviderMapping {
    public static final int[] $SwitchMap$ru$evtatia$sdk$auth$api$account$socialAccount$model$OauthServiceProvider;

    // Maps each provider's ordinal to its switch case index.
    static {
        // The array is sized to the current enum, so providers not listed stay 0. Each assignment
        // is guarded, so a missing constant is skipped instead of failing class loading.
        int[] ordinals = new int[OauthServiceProvider.values().length];
        try {
            ordinals[OauthServiceProvider.SBER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OauthServiceProvider.VK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OauthServiceProvider.ESIA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$evtatia$sdk$auth$api$account$socialAccount$model$OauthServiceProvider = ordinals;
    }
}
