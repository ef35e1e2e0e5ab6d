package registration

/** The registration form: its fields, their errors, the policy box and the request's state. */
data class RegisterState(
    val email: String = "",
    val nickname: String = "",
    val password: String = "",
    val repeatPassword: String = "",
    val privacyPolicyAccepted: Boolean = false,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val emailFieldError: String? = null,
    val passwordFieldError: String? = null,
    val repeatPasswordFieldError: String? = null,
) {
    /** The names the register button reads (app/consent/OauthNotFoundContent variant 0): a request runs... */
    val isInProgress: Boolean get() = isLoading

    /** ...and the form may be sent (the privacy policy is accepted). */
    val isRegisterEnabled: Boolean get() = privacyPolicyAccepted
}

/** The back arrow. */
object BackClicked : PrivacyAction

/** The error line is dismissed. */
object ErrorDismissed : PrivacyAction

data class RepeatPasswordChanged(val value: String) : PrivacyEvent

/** The server refused the registration; the mapped message. */
data class RegisterError(val message: String) : PrivacyEvent

object ErrorCleared : PrivacyEvent
object RegistrationStarted : PrivacyEvent
object RegistrationFinished : PrivacyEvent
object EmailInvalid : PrivacyEvent
object PasswordInvalid : PrivacyEvent
object PasswordMismatch : PrivacyEvent
