/*
 * Action requesting an auxiliary token for the given token, scopes and optional auth center client
 * id. Data-class equality covers all three.
 */
package ru.evtatia.sdk.auth.auxToken

import ru.evtatia.sdk.auth.api.auxAuthorization.model.AuxTokenScope

internal data class IssueAuxTokenAction(
    val token: String,
    val scopes: List<AuxTokenScope>,
    val authCenterClientId: String?
) : AuxTokenAction() {
    override fun toString(): String =
        "IssueAuxToken(token=$token, scopes=$scopes, authCenterClientId=$authCenterClientId)"
}
