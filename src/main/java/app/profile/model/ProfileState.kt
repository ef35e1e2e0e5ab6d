package app.profile.model

/**
 * The profile (registration) form's state as app/ui/util/ComposeHelpers.profileContent reads it: the four
 * fields seed the form once, the errors mark their fields, isLoading disables the form.
 */
data class ProfileState(
    val login: String = "",
    val email: String = "",
    val password: String = "",
    val passwordConfirmation: String = "",
    val emailError: String? = null,
    val passwordError: String? = null,
    val passwordConfirmationError: String? = null,
    val errorMessage: String? = null,
    val isLoading: Boolean = false,
    val isPolicyAccepted: Boolean = false,
)
