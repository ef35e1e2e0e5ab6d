/*
 * An event that pairs PaymentAuthData with a Throwable and counts as a PaymentAuthAction; equality
 * needs both fields to match.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.kassa.payments.model.PaymentAuthData

class ProcessErrorEvent(
    val data: PaymentAuthData,
    val error: Throwable,
) : PaymentAuthAction() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProcessErrorEvent) return false

        if (data != other.data) return false
        // Unless the error's class overrides equals, only the same Throwable instance matches.
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + error.hashCode()
        return result
    }

    override fun toString(): String {
        // This prints the same text as ProcessErrorState, so logs alone cannot tell this event
        // from that state.
        return "ProcessError(data=$data, error=$error)"
    }
}
