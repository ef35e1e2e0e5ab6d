/*
 * A ProcessAuthState that carries only a Throwable; equals requires this exact type, so a
 * StartErrorEvent with the same error is not equal to it.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

class StartErrorState(
    val error: Throwable
) : ProcessAuthState {

    override fun toString(): String {
        return "StartError(error=$error)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StartErrorState) return false

        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }
}
