/*
 * Change-password form state: three field texts, a nullable error for each, a loading flag and a
 * general error message.
 */
package app.auth

data class ChangePasswordScreenState(
    val currentPassword: String = "",
    val newPassword: String = "",
    val repeatNewPassword: String = "",
    val currentPasswordFieldError: String? = null,
    val newPasswordFieldError: String? = null,
    val repeatPasswordFieldError: String? = null,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
)
