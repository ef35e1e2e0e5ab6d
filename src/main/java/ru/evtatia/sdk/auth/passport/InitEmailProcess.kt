/*
 * Passport event holding an account token string; equality and hash follow only the token, so two
 * events with the same token are interchangeable in sets and map keys.
 */
package ru.evtatia.sdk.auth.passport

internal class InitEmailProcess(val accountToken: String): PassportEvent2() {
    override fun toString() = "InitEmailProcess(accountToken=$accountToken)"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InitEmailProcess) return false
        if (accountToken != other.accountToken) return false
        return true
    }

    override fun hashCode(): Int {
        return accountToken.hashCode()
    }
}
