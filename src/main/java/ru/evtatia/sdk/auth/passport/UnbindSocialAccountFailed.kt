/*
 * Passport event carrying a non-null Failure; equals, hashCode and toString each depend only on
 * that failure, so events with equal failures are interchangeable.
 */
package ru.evtatia.sdk.auth.passport

import ru.evtatia.sdk.auth.api.model.Failure

internal class UnbindSocialAccountFailed(val failure: Failure) : PassportEvent2() {
    override fun toString() = "UnbindSocialAccountFailed(failure=$failure)"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnbindSocialAccountFailed) return false
        if (failure != other.failure) return false
        return true
    }

    override fun hashCode(): Int {
        return failure.hashCode()
    }

}
