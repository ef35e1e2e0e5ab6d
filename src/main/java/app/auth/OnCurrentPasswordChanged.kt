/*
 * UI event for current-password input, which the store turns into CurrentPasswordChanged.
 */
package app.auth

data class OnCurrentPasswordChanged(val value: String) : ChangePasswordEvent
