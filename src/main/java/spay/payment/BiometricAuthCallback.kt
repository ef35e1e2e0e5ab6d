package spay.payment

import androidx.biometric.BiometricPrompt
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * The prompt's callback BiometricAuthenticator.authenticate waits on (BiometricAuthenticator.kt:25,
 * built with the continuation and the authenticator). Declared in no first-commit file: written in
 * its plainest form. A success resumes the wait with true and an error (the payer cancelled, or no
 * biometrics) with false; a rejected attempt leaves the prompt open, as BiometricPrompt does, and is
 * counted on the authenticator.
 */
internal class BiometricAuthCallback(
    private val continuation: CancellableContinuation<Any>,
    private val authenticator: BiometricAuthenticator,
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        if (continuation.isActive) continuation.resume(true)
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        if (continuation.isActive) continuation.resume(false)
    }

    override fun onAuthenticationFailed() {
        authenticator.counter++
    }
}
