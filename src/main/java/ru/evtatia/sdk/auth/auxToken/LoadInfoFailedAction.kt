/*
 * Action reporting that loading the authorization info failed, carrying the Failure.
 */
package ru.evtatia.sdk.auth.auxToken

import ru.evtatia.sdk.auth.api.model.Failure

internal data class LoadInfoFailedAction(
    val failure: Failure
) : AuxTokenAction() {
    override fun toString(): String = "LoadAuxAuthorizationInfoFailed(failure=$failure)"
}
