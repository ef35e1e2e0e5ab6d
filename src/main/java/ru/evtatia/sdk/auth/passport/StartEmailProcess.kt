/*
 * Passport event carrying a UserAccount; equality and hash come from the account alone, so two
 * events match exactly when the UserAccount type reports their accounts as equal.
 */
package ru.evtatia.sdk.auth.passport

import ru.evtatia.sdk.auth.api.account.model.UserAccount

internal class StartEmailProcess(val account: UserAccount) : PassportEvent2() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StartEmailProcess) return false
        if (account != other.account) return false
        return true
    }

    override fun hashCode(): Int {
        return account.hashCode()
    }

    override fun toString(): String = "StartEmailProcess(account=$account)"
}
