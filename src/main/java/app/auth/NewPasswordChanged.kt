/*
 * Action carrying edited new-password text, dispatched for OnNewPasswordChanged events.
 */
package app.auth

data class NewPasswordChanged(val value: String) : ChangePasswordAction
