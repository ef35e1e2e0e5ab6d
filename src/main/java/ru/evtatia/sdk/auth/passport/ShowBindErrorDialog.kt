/*
 * Passport command carrying a non-null Failure; equality and hash come from the failure alone, and
 * toString embeds the failure's own string form.
 */
package ru.evtatia.sdk.auth.passport

import ru.evtatia.sdk.auth.api.model.Failure

internal class ShowBindErrorDialog(val failure: Failure) : PassportCommand() {
    override fun toString() = "ShowBindErrorDialog(failure=$failure)"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowBindErrorDialog) return false
        if (failure != other.failure) return false
        return true
    }

    override fun hashCode(): Int {
        return failure.hashCode()
    }
}
