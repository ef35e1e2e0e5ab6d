package ru.evtatia.sdk.two_fa.phoneCall.impl

/**
 * The keys under which EmailConfirmStateObserver saves the phone-call code step's state in its saved
 * state handle, prefixed with the step's package so they do not clash with other steps' keys.
 */
internal object PhoneCallKeys {
    const val KEY_SESSION = "ru.evtatia.sdk.two_fa.phoneCall.session"
    const val KEY_CONFIRM_CODE = "ru.evtatia.sdk.two_fa.phoneCall.confirmCode"
    const val KEY_FAILURE = "ru.evtatia.sdk.two_fa.phoneCall.failure"
    const val KEY_PROGRESS = "ru.evtatia.sdk.two_fa.phoneCall.progress"
}
