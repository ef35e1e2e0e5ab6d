/*
 * An event that carries one PaymentAuthData value and counts as a PaymentAuthAction; two events
 * are equal when their data is equal.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.kassa.payments.model.PaymentAuthData

class InputCodeEvent(val data: PaymentAuthData) : PaymentAuthAction() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputCodeEvent) return false

        // Equality rests on data alone, which keeps it in step with hashCode.
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "InputCode(data=$data)"
    }
}
