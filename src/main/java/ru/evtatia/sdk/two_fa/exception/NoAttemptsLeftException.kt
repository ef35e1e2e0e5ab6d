package ru.evtatia.sdk.two_fa.exception

/** Two-factor failure: no attempts are left (NO_ATTEMPTS_LEFT) (app/classfile/ServiceAdapter.kt:529-542). */
class NoAttemptsLeftException private constructor() : TwoFaException() {
    companion object {
        @JvmField
        val a = NoAttemptsLeftException()
    }
}
