/*
 * Passport command wrapping an AuthProcess; equality and hash are taken from that process alone,
 * so two commands match exactly when the AuthProcess type reports their processes as equal.
 */
package ru.evtatia.sdk.auth.passport

import ru.evtatia.sdk.auth.api.AuthProcess

internal class ShowNextStep(val process: AuthProcess) : PassportCommand() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowNextStep) return false
        if (process != other.process) return false
        return true
    }

    override fun hashCode(): Int {
        return process.hashCode()
    }

    override fun toString(): String = "ShowNextStep(process=$process)"

}
