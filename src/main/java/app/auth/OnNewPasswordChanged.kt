/*
 * UI event for new-password input, which the store turns into NewPasswordChanged.
 */
package app.auth

data class OnNewPasswordChanged(val value: String) : ChangePasswordEvent
