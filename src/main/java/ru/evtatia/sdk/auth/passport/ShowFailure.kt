/*
 * Passport command carrying a non-null Failure; equals, hashCode and toString all rely on the
 * failure, so two commands match exactly when their failures are equal.
 */
package ru.evtatia.sdk.auth.passport

import ru.evtatia.sdk.auth.api.model.Failure

internal class ShowFailure(val failure: Failure) : PassportCommand() {
    override fun toString() = "ShowFailure(failure=$failure)"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowFailure) return false
        if (failure != other.failure) return false
        return true
    }

    override fun hashCode(): Int {
        return failure.hashCode()
    }

}
