package spay.payment

/**
 * The metric actions of the biometric prompt (MetricEvent's action, as BiometricAuthenticator.kt:43
 * sends it when the prompt is requested). Not in the first commit: written from that use, as
 * WebViewEvent is.
 */
object ActionKind {
    @JvmField
    val LC_BIO_AUTH_START = EmptyState()
}
