/*
 * Section value whose token-renew flag defaults to true whenever authResult is present.
 */
package spay.payment

internal data class AskForFullEmission2(
    val mode: FullEmissionMode,
    val authResult: SignInService?,
    val isTokenRenewNeeded: Boolean = authResult != null
) : SectionBase()
