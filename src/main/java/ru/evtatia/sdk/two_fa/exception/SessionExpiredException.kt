package ru.evtatia.sdk.two_fa.exception

/** Two-factor failure: the session expired (ACTIVE_SESSION_IS_EXPIRED) (app/classfile/ServiceAdapter.kt:529-542). */
class SessionExpiredException private constructor() : TwoFaException() {
    companion object {
        @JvmField
        val a = SessionExpiredException()
    }
}
