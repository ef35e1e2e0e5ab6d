/*
 * Action asking to load authorization info for a token, its scopes and an auth center client id.
 * Unlike IssueAuxTokenAction, the client id here is non-null.
 */
package ru.evtatia.sdk.auth.auxToken

import ru.evtatia.sdk.auth.api.auxAuthorization.model.AuxTokenScope

internal data class LoadAuxAuthorizationInfoAction(
    val token: String,
    val scopes: List<AuxTokenScope>,
    val authCenterClientId: String
) : AuxTokenAction() {
    override fun toString(): String =
        "LoadAuxAuthorizationInfo(token=$token, scopes=$scopes, authCenterClientId=$authCenterClientId)"
}
