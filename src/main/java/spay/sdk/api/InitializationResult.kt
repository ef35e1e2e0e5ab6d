package spay.sdk.api

/**
 * How the bank-pay SDK's start ended, as its start callback hands it on: the merchant's config was
 * refused (with the SDK's reason), or the SDK is up and its readiness may be asked.
 */
sealed class InitializationResult {
    data class ConfigError(val message: String?) : InitializationResult()

    object Success : InitializationResult()
}
