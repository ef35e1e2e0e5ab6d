/*
 * Passport command naming an OauthServiceProvider; it is compared and hashed by the provider
 * alone, and its toString embeds the provider's own string form.
 */
package ru.evtatia.sdk.auth.passport

import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

internal class ShowSocialAccountDialog(val serviceProvider: OauthServiceProvider) : PassportCommand() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowSocialAccountDialog) return false

        return serviceProvider == other.serviceProvider
    }

    override fun hashCode(): Int {
        return serviceProvider.hashCode()
    }

    override fun toString(): String = "ShowSocialAccountDialog(serviceProvider=$serviceProvider)"
}
