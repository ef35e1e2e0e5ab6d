/*
 * Event wrapping a general Failure. Equality and hash delegate to the wrapped failure, so equal
 * failures give interchangeable events.
 */
package ru.evtatia.sdk.auth.password.enter

import ru.evtatia.sdk.auth.api.model.Failure

internal class PasswordRecoveryFailure(val failure: Failure) : PasswordEnterEvent() {

    override fun toString() = "PasswordRecoveryFailure(failure=$failure)"

    override fun equals(other: Any?) = this === other || (other is PasswordRecoveryFailure && failure == other.failure)

    override fun hashCode() = failure.hashCode()
}
