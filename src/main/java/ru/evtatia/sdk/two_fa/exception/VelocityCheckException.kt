package ru.evtatia.sdk.two_fa.exception

/** Two-factor failure: codes were asked for too often (VELOCITY_CHECK_ERROR) (app/classfile/ServiceAdapter.kt:529-542). */
class VelocityCheckException private constructor() : TwoFaException() {
    companion object {
        @JvmField
        val a = VelocityCheckException()
    }
}
