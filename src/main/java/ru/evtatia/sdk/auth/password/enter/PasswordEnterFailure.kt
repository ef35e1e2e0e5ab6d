/*
 * Event wrapping a general Failure. Two instances are equal exactly when their failures are equal,
 * and they hash the same way.
 */
package ru.evtatia.sdk.auth.password.enter

import ru.evtatia.sdk.auth.api.model.Failure

internal class PasswordEnterFailure(val failure: Failure) : PasswordEnterEvent() {

    override fun toString() = "PasswordEnterFailure(failure=$failure)"

    override fun equals(other: Any?) = this === other || (other is PasswordEnterFailure && failure == other.failure)

    override fun hashCode() = failure.hashCode()
}
