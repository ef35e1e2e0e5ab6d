/*
 * Declares an event that carries a new email string as a ForgotPasswordEvent.
 */
package forgotpassword

internal data class EmailChanged(val value: String) : ForgotPasswordEvent
