/*
 * UI action for a password edit, forwarded to the reducer as PasswordChanged.
 */
package registration

data class OnPasswordChanged(val value: String) : PrivacyAction
