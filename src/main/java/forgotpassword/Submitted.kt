/*
 * Declares an event carrying a message string as a ForgotPasswordEvent, with value equality.
 */
package forgotpassword

internal data class Submitted(val message: String) : ForgotPasswordEvent
