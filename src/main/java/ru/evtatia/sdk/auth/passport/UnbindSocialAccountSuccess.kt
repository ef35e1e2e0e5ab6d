/*
 * Passport event carrying the updated UserAccount together with the OauthServiceProvider it names;
 * two events are equal only when both the account and the provider match.
 */
package ru.evtatia.sdk.auth.passport

import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

internal class UnbindSocialAccountSuccess(
    val account: UserAccount,
    val unbindedServiceProvider: OauthServiceProvider,
) : PassportEvent2() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnbindSocialAccountSuccess) return false

        if (account != other.account) return false
        return unbindedServiceProvider == other.unbindedServiceProvider
    }

    override fun hashCode(): Int {
        // The account seeds the hash and the provider is mixed in with the usual 31 multiplier;
        // both fields are the ones equals compares, so equal events always produce equal hashes.
        var result = account.hashCode()
        result = 31 * result + unbindedServiceProvider.hashCode()
        return result
    }

    override fun toString(): String =
        "UnbindSocialAccountSuccess(account=$account, unbindedServiceProvider=$unbindedServiceProvider)"
}
