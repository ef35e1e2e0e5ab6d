/*
 * Action carrying edited repeat-password text, dispatched for OnRepeatPasswordChanged events.
 */
package app.auth

data class RepeatPasswordChanged(val value: String) : ChangePasswordAction
