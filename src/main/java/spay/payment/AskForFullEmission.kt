/*
 * State holding an auth mode, an optional sign-in result and a token-renew flag.
 */
package spay.payment

data class AskForFullEmission(
    val mode: AuthMode,
    val authResult: SignInService?,
    val isTokenRenewNeeded: Boolean
) : BaseState()
