/*
 * Reducer message with a typed nickname, which is stored without any field validation.
 */
package registration

data class NicknameChanged(val value: String) : PrivacyEvent
