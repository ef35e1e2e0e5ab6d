/*
 * Event that carries the email field's new text to the store.
 */
package forgotpassword

internal data class OnEmailChanged(val value: String) : ForgotPasswordEvent
