/*
 * Passport command wrapping a ConnectSocialAccountEnterOAuthCode process; equals, hashCode and
 * toString all derive from that single process, so whether two commands match depends entirely on
 * how the process type defines its own equality.
 */
package ru.evtatia.sdk.auth.passport

import ru.evtatia.sdk.auth.api.account.model.ConnectSocialAccountEnterOAuthCode

internal class OpenSocialAccountService(
    val process: ConnectSocialAccountEnterOAuthCode
) : PassportCommand() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenSocialAccountService) return false
        if (process != other.process) return false
        return true
    }

    override fun hashCode(): Int {
        return process.hashCode()
    }

    override fun toString(): String = "OpenSocialAccountService(process=$process)"
}
