/*
 * An event with the same passphrase and data fields as InputCodeProcessEvent, but it is its own
 * PaymentAuthAction type.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.kassa.payments.model.PaymentAuthData

class InputCodeVerifyExceededEvent(
    val passphrase: String,
    val data: PaymentAuthData
) : PaymentAuthAction() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The check is for this exact class, so an InputCodeProcessEvent with identical fields
        // returns false here.
        if (other !is InputCodeVerifyExceededEvent) return false

        if (passphrase != other.passphrase) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = passphrase.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "InputCodeVerifyExceeded(passphrase=$passphrase, data=$data)"
    }
}
