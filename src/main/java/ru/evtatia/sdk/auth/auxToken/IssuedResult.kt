/*
 * Result holding the issued token as a String, printed under the AuxTokenIssued label.
 */
package ru.evtatia.sdk.auth.auxToken

internal data class IssuedResult(
    val auxToken: String
) : AuxTokenResult() {
    override fun toString(): String = "AuxTokenIssued(auxToken=$auxToken)"
}
