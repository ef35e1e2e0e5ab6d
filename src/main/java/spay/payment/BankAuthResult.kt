/*
 * Holds a sign-in outcome; authSucceeded reports isAuthSuccess whatever authData or error hold.
 */
package spay.payment

data class BankAuthResult(
    val authData: AuthData?=null,
    val error: String? = null,
    val isAuthSuccess: Boolean
) : SignInService {
    override fun authSucceeded(): Boolean {
        return isAuthSuccess
    }
}
