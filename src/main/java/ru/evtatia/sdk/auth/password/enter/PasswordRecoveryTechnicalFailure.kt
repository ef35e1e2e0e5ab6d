/*
 * Event wrapping a FeatureFailure. Equality and hashing delegate to that failure, so two instances
 * match exactly when their failures are equal.
 */
package ru.evtatia.sdk.auth.password.enter

import ru.evtatia.sdk.auth.api.model.FeatureFailure

internal class PasswordRecoveryTechnicalFailure(val failure: FeatureFailure) : PasswordEnterEvent() {

    override fun equals(other: Any?) = this === other || (other is PasswordRecoveryTechnicalFailure
        && failure == other.failure)

    override fun hashCode() = failure.hashCode()

    override fun toString() = "PasswordRecoveryTechnicalFailure(failure=$failure)"
}
