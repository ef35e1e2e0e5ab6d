package ru.evtatia.sdk.kassa.payments.paymentOptionList

/**
 * The option list's "delete cancelled" action, the one instance g0_2.a that app/di/CancelDispatcher's
 * last kind dispatches (a gap, declared in no file of the first commit).
 */
class g0_2 private constructor() {
    companion object {
        @JvmField
        val a = g0_2()
    }
}
