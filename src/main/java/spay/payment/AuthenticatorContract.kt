package spay.payment

import spay.sdk.RedirectActivity

/**
 * The authenticator the SDK asks for a biometric check (BiometricAuthenticator.kt:16, :19, :51).
 * Declared in no first-commit file: only the two members that file overrides.
 */
internal interface AuthenticatorContract {
    suspend fun authenticate(attempt: Int, activity: RedirectActivity): Any

    suspend fun canAuthenticate(activity: RedirectActivity): Boolean
}
