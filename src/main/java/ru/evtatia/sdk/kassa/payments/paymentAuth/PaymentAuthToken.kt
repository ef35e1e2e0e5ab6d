/*
 * A PaymentAuthResult that wraps a token string; it is compared and hashed by that string alone,
 * so equal tokens give equal results.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

class PaymentAuthToken(
    val token: String
) : PaymentAuthResult() {
    override fun toString(): String =
        "PaymentAuthToken(token=$token)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentAuthToken) return false
        if (token != other.token) return false
        return true
    }

    override fun hashCode(): Int {
        return token.hashCode()
    }
}
