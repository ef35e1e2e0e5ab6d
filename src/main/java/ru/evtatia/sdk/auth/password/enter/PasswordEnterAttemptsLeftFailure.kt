/*
 * Event wrapping a FeatureFailure. Equality and hashing delegate to the wrapped failure, so two
 * instances match exactly when their failures are equal.
 */
package ru.evtatia.sdk.auth.password.enter

import ru.evtatia.sdk.auth.api.model.FeatureFailure

internal class PasswordEnterAttemptsLeftFailure(val failure: FeatureFailure) : PasswordEnterEvent() {

    override fun equals(other: Any?) = this === other || (other is PasswordEnterAttemptsLeftFailure
        && failure == other.failure)

    override fun hashCode() = failure.hashCode()

    override fun toString() = "PasswordEnterAttemptsLeftFailure(failure=$failure)"
}
