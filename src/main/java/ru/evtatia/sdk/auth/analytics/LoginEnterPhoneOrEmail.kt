package ru.evtatia.sdk.auth.analytics

/**
 * The login's phone-or-email entry was started: app/support/AuthFlowFactory's analytics constructor logs
 * it once. A gap, declared in no file of the first commit; named by its object name, as the package's
 * other events are (RegistrationEnterSmsCode).
 */
data object LoginEnterPhoneOrEmail : AnalyticsEvent {
    override val eventName: String = "LoginEnterPhoneOrEmail"
}
