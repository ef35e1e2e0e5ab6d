/*
 * A ProcessAuthState that holds PaymentAuthData and a Throwable; it matches ProcessErrorEvent
 * field for field, but as a different type it never equals it.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.kassa.payments.model.PaymentAuthData

class ProcessErrorState(
    val data: PaymentAuthData,
    val error: Throwable
) : ProcessAuthState {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProcessErrorState) return false

        if (data != other.data) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        // A data hash h and an error hash e give 31*h + e.
        result = 31 * result + error.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProcessError(data=$data, error=$error)"
    }
}
