/*
 * Reducer message with a typed email; applying it clears the email field error.
 */
package registration

data class EmailChanged(val value: String) : PrivacyEvent
