/*
 * UI event for repeat-password input, which the store turns into RepeatPasswordChanged.
 */
package app.auth

data class OnRepeatPasswordChanged(val value: String) : ChangePasswordEvent
