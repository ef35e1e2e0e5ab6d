/*
 * UI action for an email edit, forwarded to the reducer as EmailChanged.
 */
package registration

data class OnEmailChanged(val value: String) : PrivacyAction
