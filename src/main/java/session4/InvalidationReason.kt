package session4

/**
 * Why the local session was ended, for the log and for the host that opens the sign-in screen.
 */
enum class InvalidationReason {
    /** The server refused the refresh token, so no new access token can be had. */
    REFRESH_TOKEN_REJECTED,

    /** The server reports the account as deleted. */
    USER_DELETED,
}
