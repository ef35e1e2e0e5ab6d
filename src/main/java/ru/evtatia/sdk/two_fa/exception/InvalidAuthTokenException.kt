package ru.evtatia.sdk.two_fa.exception

/** Two-factor failure: the sign-in token was refused (AuthenticationTokenErrorResponse) (app/classfile/ServiceAdapter.kt:529-542). */
class InvalidAuthTokenException private constructor() : TwoFaException() {
    companion object {
        @JvmField
        val a = InvalidAuthTokenException()
    }
}
