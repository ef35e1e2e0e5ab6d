/*
 * An event that carries PaymentAuthData plus two attempt counters, either of which may be null;
 * all three fields take part in equality and hashing.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.kassa.payments.model.PaymentAuthData

class WrongInputCodeEvent(
    val data: PaymentAuthData,
    val attemptsCount: Int?,
    val attemptsLeft: Int?
) : PaymentAuthAction() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WrongInputCodeEvent) return false

        if (data != other.data) return false
        if (attemptsCount != other.attemptsCount) return false
        if (attemptsLeft != other.attemptsLeft) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        // Null counts as 0 here, so null and 0 hash alike while equals still tells them apart; for
        // example, data hash h with counts 3 and null gives 31*(31*h + 3).
        result = 31 * result + (attemptsCount ?: 0)
        result = 31 * result + (attemptsLeft ?: 0)
        return result
    }

    override fun toString(): String {
        return "WrongInputCode(data=$data, attemptsCount=$attemptsCount, attemptsLeft=$attemptsLeft)"
    }
}
