/*
 * Reducer message with a typed password; applying it clears the password field error.
 */
package registration

data class PasswordChanged(val value: String) : PrivacyEvent
