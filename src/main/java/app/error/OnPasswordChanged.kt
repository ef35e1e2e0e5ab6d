/*
 * Intent carrying the new password text as the user edits it.
 */
package app.error

data class OnPasswordChanged(val value: String) : LoginIntent
