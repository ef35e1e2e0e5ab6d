package app.logout

/**
 * What must be reset on this device when the user's session ends (sign-out, account deletion,
 * a session the server ended), so the next user starts from the defaults.
 */
interface OnLogoutCleanup {
    suspend fun onLogoutCleanup()
}
