package spay.payment

/**
 * The metric actions of the SDK's web pages (MetricEvent's action, as SslWebViewClient sends them):
 * the SSL pin check that passed, and the one that failed or threw.
 */
object WebViewEvent {
    @JvmField
    val WV_SSL_EXCEPTION = EmptyState()

    @JvmField
    val WV_CHECK_SERVER_TRUSTED = EmptyState()
}
