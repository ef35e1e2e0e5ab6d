/*
 * Auxiliary authorization state for a failure, holding the Failure and printed under the
 * AuxAuthorizationInfoError label.
 */
package ru.evtatia.sdk.auth.auxToken

import ru.evtatia.sdk.auth.api.model.Failure

internal data class AuxAuthorizationErrorState(
    val failure: Failure
) : AuxAuthorizationState() {
    override fun toString(): String = "AuxAuthorizationInfoError(failure=$failure)"
}
