/*
 * Passport command naming the OauthServiceProvider it refers to; equality and hash depend only on
 * that provider, so two commands for the same provider compare equal.
 */
package ru.evtatia.sdk.auth.passport

import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

internal class ShowBindSuccessDialog(val provider: OauthServiceProvider): PassportCommand() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowBindSuccessDialog) return false

        return provider == other.provider
    }

    override fun hashCode(): Int {
        return provider.hashCode()
    }

    override fun toString(): String = "ShowBindSuccessDialog(provider=$provider)"
}
