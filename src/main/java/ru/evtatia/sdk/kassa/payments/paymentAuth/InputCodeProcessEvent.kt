/*
 * An event that pairs an entered passphrase with PaymentAuthData and counts as a
 * PaymentAuthAction; equals, hashCode and toString all use both fields.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.kassa.payments.model.PaymentAuthData

class InputCodeProcessEvent(
    val passphrase: String,
    val data: PaymentAuthData
) : PaymentAuthAction() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputCodeProcessEvent) return false

        if (passphrase != other.passphrase) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = passphrase.hashCode()
        // The hash starts from the passphrase and then adds data with factor 31, so passphrase
        // hash p and data hash d give 31*p + d.
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "InputCodeProcess(passphrase=$passphrase, data=$data)"
    }
}
