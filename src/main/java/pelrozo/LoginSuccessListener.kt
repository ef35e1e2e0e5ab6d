package pelrozo

/**
 * Told once a session is established (sign-in, or a restored account) after the device is bound;
 * its failures are only logged by the callers, so a sign-in never fails on it.
 */
fun interface LoginSuccessListener {
    fun onLoginSuccess()

    operator fun invoke() = onLoginSuccess()
}
