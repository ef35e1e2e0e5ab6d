/*
 * Passport event naming the OauthServiceProvider it applies to; two events are equal exactly when
 * their providers are equal, and the hash is taken from the provider to stay consistent with
 * equals.
 */
package ru.evtatia.sdk.auth.passport

import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

internal class StartUnbindSocialAccount(val serviceProvider: OauthServiceProvider) : PassportEvent2() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StartUnbindSocialAccount) return false

        return serviceProvider == other.serviceProvider
    }

    override fun hashCode(): Int {
        return serviceProvider.hashCode()
    }

    override fun toString(): String = "StartUnbindSocialAccount(serviceProvider=$serviceProvider)"
}
