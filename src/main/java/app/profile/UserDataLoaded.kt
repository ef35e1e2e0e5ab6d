/*
 * Holds loaded user ID, email and an optional username as a HandleContinuation.
 */
package app.profile

data class UserDataLoaded(
    val userId: String,
    val username: String?,
    val email: String,
) : HandleContinuation
