/*
 * An error message wrapped as a ChangePasswordAction; two instances are equal when their messages
 * match.
 */
package app.auth

data class ChangeError(
    val message: String
) : ChangePasswordAction
