package ru.evtatia.sdk.auth.analytics

/**
 * The registration's two-factor SMS code screen was shown: the phone step re-tags the two-factor
 * SDK's event of this name with its process type (PhoneEnterAnalyticsLogger).
 */
data object RegistrationEnterSmsCode : AnalyticsEvent {
    override val eventName: String = "RegistrationEnterSmsCode"
}
