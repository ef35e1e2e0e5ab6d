/*
 * A ProcessAuthState with the same three fields as WrongInputCodeEvent; equals checks this exact
 * class, so an event and a state with equal fields are not equal.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.kassa.payments.model.PaymentAuthData

class WrongInputCodeState(
    val data: PaymentAuthData,
    val attemptsCount: Int?,
    val attemptsLeft: Int?
) : ProcessAuthState {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WrongInputCodeState) return false

        if (data != other.data) return false
        if (attemptsCount != other.attemptsCount) return false
        if (attemptsLeft != other.attemptsLeft) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        // A missing count adds 0 to the hash, the same as a count of 0, while equals still tells
        // null from 0.
        result = 31 * result + (attemptsCount ?: 0)
        result = 31 * result + (attemptsLeft ?: 0)
        return result
    }

    override fun toString(): String {
        // The text matches WrongInputCodeEvent's toString, so a printed value does not reveal
        // whether it is the state or the event.
        return "WrongInputCode(data=$data, attemptsCount=$attemptsCount, attemptsLeft=$attemptsLeft)"
    }
}
