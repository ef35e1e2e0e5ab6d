/*
 * Effect, not an event or view state, that wraps a Failure. Equality and hash delegate to the
 * wrapped failure.
 */
package ru.evtatia.sdk.auth.password.enter

import ru.evtatia.sdk.auth.api.model.Failure

internal class ShowFailure(val failure: Failure) : PasswordEnterEffect() {
    override fun toString() = "ShowFailure(failure=$failure)"

    override fun equals(other: Any?) = this === other || (other is ShowFailure && failure == other.failure)

    override fun hashCode() = failure.hashCode()
}
