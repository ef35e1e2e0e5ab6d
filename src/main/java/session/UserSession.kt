package session

/**
 * A signed-in session as the profile's user-data load reads it: only its user id.
 */
interface UserSession {
    val userId: String
}
