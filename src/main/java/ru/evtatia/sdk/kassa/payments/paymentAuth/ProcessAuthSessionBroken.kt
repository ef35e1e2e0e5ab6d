/*
 * A ProcessAuthAction that wraps a Throwable and takes its equality and hash from that Throwable.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

class ProcessAuthSessionBroken(
    val error: Throwable
) : ProcessAuthAction() {
    override fun toString(): String =
        "ProcessAuthSessionBroken(error=$error)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProcessAuthSessionBroken) return false
        // Throwable keeps identity equals, so unless the error's class overrides it, only the same
        // error instance matches.
        if (error != other.error) return false
        return true
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }
}
