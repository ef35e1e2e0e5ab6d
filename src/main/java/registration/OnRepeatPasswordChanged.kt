/*
 * UI action for a repeat-password edit, forwarded to the reducer as RepeatPasswordChanged.
 */
package registration

data class OnRepeatPasswordChanged(val value: String) : PrivacyAction
