/*
 * Holds SDK settings: a table of feature flags that starts with no values, plus mutable references
 * to an event tracker, a remote config and a country settings store. The constructor leaves those
 * three references null until they are assigned.
 */
package spay.payment;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * SDK settings container; every feature flag starts without a value.
 */
public final class SettingsHolder {
    /**
     * A raw LinkedHashMap keyed by FeatureFlag; its insertion order follows the constructor's
     * list, and its 26 keys are present from the start.
     */
    public final LinkedHashMap featureFlags;
    public ParamSink eventTracker;
    public FeatureToggle remoteConfig;
    public CountrySettings settingsStore;

    public SettingsHolder() {
        // Each pair maps a flag to null, so get returns null both for a listed flag and for a flag
        // missing from the list.
        featureFlags = MapsKt.linkedMapOf(new Pair[]{TuplesKt.to(FeatureFlag.REFRESH_TOKEN, null), TuplesKt.to(FeatureFlag.BNPL, null), TuplesKt.to(FeatureFlag.COMPOUND_WALLET, null), TuplesKt.to(FeatureFlag.CARD_BALANCE, null), TuplesKt.to(FeatureFlag.CARD_HELPER_BNPL, null), TuplesKt.to(FeatureFlag.CARD_HELPER_SBP, null), TuplesKt.to(FeatureFlag.CARD_HELPER_CREDIT, null), TuplesKt.to(FeatureFlag.CARD_HELPER_DEBIT, null), TuplesKt.to(FeatureFlag.RETRIES, null), TuplesKt.to(FeatureFlag.S_BONUSES, null), TuplesKt.to(FeatureFlag.S_BONUSES_PAYMENT, null), TuplesKt.to(FeatureFlag.CARD_LIST_SORT, null), TuplesKt.to(FeatureFlag.USE_CACHED_CARDS_LIST, null), TuplesKt.to(FeatureFlag.SSL, null), TuplesKt.to(FeatureFlag.DYNATRACE_METRICS, null), TuplesKt.to(FeatureFlag.CLICKSTREAM_METRICS, null), TuplesKt.to(FeatureFlag.LOCAL_SESSION_ID, null), TuplesKt.to(FeatureFlag.SEAMLESS_AUTHORIZATION, null), TuplesKt.to(FeatureFlag.PAY_BINDING, null), TuplesKt.to(FeatureFlag.PAY_BINDING_V2, null), TuplesKt.to(FeatureFlag.S_BONUSES_PAYMENT_V2, null), TuplesKt.to(FeatureFlag.S_BONUSES_PAYMENT_V2_FIX, null), TuplesKt.to(FeatureFlag.PHONE_NUMBER_AUTH, null), TuplesKt.to(FeatureFlag.APP_AUTH, null), TuplesKt.to(FeatureFlag.PHONE_NUMBER_AUTH_SSL, null), TuplesKt.to(FeatureFlag.SWIPE_TO_DISMISS_ENABLED, null)});
    }

    /** A flag is on only once the configuration has set it to true; an unset flag is off. */
    public boolean isEnabled(FeatureFlag flag) {
        // Boolean.TRUE.equals is null-safe and yields false for any non-Boolean value, so only an
        // actual TRUE counts.
        return Boolean.TRUE.equals(featureFlags.get(flag));
    }
}
