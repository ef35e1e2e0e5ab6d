/*
 * Action carrying the issued AuxToken object, printed under the AuxTokenIssued label.
 */
package ru.evtatia.sdk.auth.auxToken

import ru.evtatia.sdk.auth.api.auxAuthorization.model.AuxToken

internal data class IssuedAction(
    val auxToken: AuxToken
) : AuxTokenAction() {
    override fun toString(): String = "AuxTokenIssued(auxToken=$auxToken)"
}
