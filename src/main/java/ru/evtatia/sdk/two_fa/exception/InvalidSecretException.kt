package ru.evtatia.sdk.two_fa.exception

/** Two-factor failure: the code is wrong (INVALID_SECRET) (app/classfile/ServiceAdapter.kt:529-542). */
class InvalidSecretException private constructor() : TwoFaException() {
    companion object {
        @JvmField
        val a = InvalidSecretException()
    }
}
