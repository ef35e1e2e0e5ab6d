/*
 * Holds the current user's name, email and email-verified flag as a HandleContinuation.
 */
package app.profile

data class CurrentUserLoaded(
    val username: String,
    val email: String,
    val emailVerified: Boolean
) : HandleContinuation
