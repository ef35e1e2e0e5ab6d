package ru.evtatia.sdk.two_fa.smsConfirm.impl

/**
 * The keys under which EmailConfirmStateObserver saves the SMS code step's state in its saved
 * state handle, prefixed with the step's package so they do not clash with other steps' keys.
 */
internal object SmsConfirmKeys {
    const val KEY_SESSION = "ru.evtatia.sdk.two_fa.smsConfirm.session"
    const val KEY_CONFIRM_CODE = "ru.evtatia.sdk.two_fa.smsConfirm.confirmCode"
    const val KEY_FAILURE = "ru.evtatia.sdk.two_fa.smsConfirm.failure"
    const val KEY_PROGRESS = "ru.evtatia.sdk.two_fa.smsConfirm.progress"
}
