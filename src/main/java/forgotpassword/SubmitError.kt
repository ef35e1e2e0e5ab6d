/*
 * Declares an event carrying an error message string as a ForgotPasswordEvent.
 */
package forgotpassword

internal data class SubmitError(val message: String) : ForgotPasswordEvent
