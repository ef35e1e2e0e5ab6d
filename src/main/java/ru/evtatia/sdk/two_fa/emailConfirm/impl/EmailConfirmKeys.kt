package ru.evtatia.sdk.two_fa.emailConfirm.impl

/**
 * The keys under which EmailConfirmStateObserver saves the e-mail code step's state in its saved
 * state handle, prefixed with the step's package so they do not clash with other steps' keys.
 */
internal object EmailConfirmKeys {
    const val KEY_SESSION = "ru.evtatia.sdk.two_fa.emailConfirm.session"
    const val KEY_CONFIRM_CODE = "ru.evtatia.sdk.two_fa.emailConfirm.confirmCode"
    const val KEY_FAILURE = "ru.evtatia.sdk.two_fa.emailConfirm.failure"
    const val KEY_PROGRESS = "ru.evtatia.sdk.two_fa.emailConfirm.progress"
    const val KEY_CONFIRM_ACTION = "ru.evtatia.sdk.two_fa.emailConfirm.confirmAction"
}
