package spay.payment

/**
 * The SDK's switchable features; SettingsHolder keeps one entry per flag, in this order, until the
 * gateway's configuration sets it.
 */
enum class FeatureFlag {
    REFRESH_TOKEN,
    BNPL,
    COMPOUND_WALLET,
    CARD_BALANCE,
    CARD_HELPER_BNPL,
    CARD_HELPER_SBP,
    CARD_HELPER_CREDIT,
    CARD_HELPER_DEBIT,
    RETRIES,
    S_BONUSES,
    S_BONUSES_PAYMENT,
    CARD_LIST_SORT,
    USE_CACHED_CARDS_LIST,
    SSL,
    DYNATRACE_METRICS,
    CLICKSTREAM_METRICS,
    LOCAL_SESSION_ID,
    SEAMLESS_AUTHORIZATION,
    PAY_BINDING,
    PAY_BINDING_V2,
    S_BONUSES_PAYMENT_V2,
    S_BONUSES_PAYMENT_V2_FIX,
    PHONE_NUMBER_AUTH,
    APP_AUTH,
    PHONE_NUMBER_AUTH_SSL,
    SWIPE_TO_DISMISS_ENABLED,
}
