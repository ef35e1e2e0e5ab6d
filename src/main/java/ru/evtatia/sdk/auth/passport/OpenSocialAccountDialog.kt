/*
 * Passport event naming an OauthServiceProvider; two events are equal exactly when their providers
 * are equal, and the hash is taken from the provider so equal events always share a hash.
 */
package ru.evtatia.sdk.auth.passport

import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

internal class OpenSocialAccountDialog(val serviceProvider: OauthServiceProvider) : PassportEvent2() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenSocialAccountDialog) return false

        return serviceProvider == other.serviceProvider
    }

    override fun hashCode(): Int {
        return serviceProvider.hashCode()
    }

    override fun toString(): String = "OpenSocialAccountDialog(serviceProvider=$serviceProvider)"
}
