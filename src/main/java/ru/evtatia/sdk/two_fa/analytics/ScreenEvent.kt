package ru.evtatia.sdk.two_fa.analytics

/**
 * A two-factor code screen was shown. The sign-in SDK re-tags the names it knows
 * (PhoneEnterAnalyticsLogger: RegistrationEnterSmsCode, RegistrationEnterCallCode) and drops the rest.
 */
internal data class ScreenEvent(override val eventName: String) : AnalyticsEvent
