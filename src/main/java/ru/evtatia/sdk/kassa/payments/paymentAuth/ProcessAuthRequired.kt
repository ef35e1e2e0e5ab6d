/*
 * A ProcessAuthAction that holds a passphrase, with equality on that passphrase.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

class ProcessAuthRequired(
    val passphrase: String
) : ProcessAuthAction() {
    override fun toString(): String =
        "ProcessAuthRequired(passphrase=$passphrase, linkWalletToApp=true)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProcessAuthRequired) return false
        if (passphrase != other.passphrase) return false
        return true
    }

    override fun hashCode(): Int {
        var result = passphrase.hashCode()
        // This adds a constant, so the hash still depends only on passphrase and stays consistent
        // with equals.
        result = 31 * result + true.hashCode()
        return result
    }
}
