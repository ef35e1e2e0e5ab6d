/*
 * UI action for a nickname edit, forwarded to the reducer as NicknameChanged.
 */
package registration

data class OnNicknameChanged(val value: String) : PrivacyAction
