package spay.payment

/**
 * The handler BiometricAuthenticator is built with (BiometricAuthenticator.kt:14). Declared in no
 * first-commit file and no member of it is called there: written as the type only.
 */
internal interface AuthHandler
