package ru.evtatia.sdk.two_fa.exception

/** Two-factor failure: the session expired (ACTIVE_SESSION_IS_EXPIRED) (app/classfile/ServiceAdapter.kt:529-542). */
class i private constructor() : TwoFaException() {
    companion object {
        @JvmField
        val a = i()
    }
}
