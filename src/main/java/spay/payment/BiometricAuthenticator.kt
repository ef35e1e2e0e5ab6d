/*
 * Shows a biometric prompt limited to weak-class biometrics and suspends the calling coroutine
 * until the prompt's callback resumes it. Once the prompt is launched, it records a start metric
 * through the PaymentMachine. canAuthenticate is the matching availability check.
 */
package spay.payment

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.cyleno.vaglauncher.R
import spay.sdk.RedirectActivity

internal class BiometricAuthenticator(
    val authHandler: AuthHandler,
    val callback: PaymentMachine,
) : AuthenticatorContract {
    var counter: Int = 0

    override suspend fun authenticate(attempt: Int, activity: RedirectActivity): Any {
        return suspendCancellableCoroutine { cancellableContinuation ->
            val mainExecutor = ContextCompat.getMainExecutor(activity)
            // The continuation is handed only to this callback, so authenticate stays suspended
            // until BiometricAuthCallback resumes it or the coroutine is cancelled.
            val authCallback =
                BiometricAuthCallback(cancellableContinuation, this@BiometricAuthenticator)
            val biometricPrompt = BiometricPrompt(activity, mainExecutor, authCallback)
            val baseContext = activity.baseContext
            val title = baseContext.getString(R.string.spay_full_emission_biometric_title)
            val subtitle = baseContext.getString(R.string.spay_full_emission_biometric_subtitle)
            val negativeText = baseContext.getString(R.string.spay_full_emission_biometric_negative)
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setSubtitle(subtitle)
                .setNegativeButtonText(negativeText)
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                .build()
            biometricPrompt.authenticate(promptInfo)
            // Recorded right after the prompt is shown, before any user response.
            val metricEvent: MetricEvent = MetricEvent(
                ActionKind.LC_BIO_AUTH_START,
                5,
                12
            )
            callback.record(metricEvent)
        }
    }

    override suspend fun canAuthenticate(activity: RedirectActivity): Boolean {
        // True only for BIOMETRIC_SUCCESS; any other status, such as no hardware or nothing
        // enrolled, gives false.
        return BiometricManager.from(activity)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
    }
}
