/*
 * An immutable data class for the screen's fields, in which three strings are nullable.
 */
package forgotpassword

internal data class ForgotPasswordScreenState(
    val email: String,
    val emailFieldError: String?,
    val isLoading: Boolean,
    val serverMessage: String?,
    val isSubmitted: Boolean,
    val errorMessage: String?
)
