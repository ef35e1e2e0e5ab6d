/*
 * Register button action carrying the raw form fields, which the view model trims and validates.
 */
package registration

data class OnRegisterClick(
    val email: String,
    val nickname: String,
    val password: String,
    val repeatPassword: String
) : PrivacyAction
