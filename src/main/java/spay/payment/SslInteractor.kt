package spay.payment

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager

/**
 * The TLS set-up of the SDK's HTTP client: HttpClientConfigurator takes its socket factory and trust
 * manager (a PinningSslInteractor also takes the gateway's pins); PaymentFlowApiHolder keeps it.
 */
internal interface SslInteractor {
    val customSSLContext: SSLContext
    val customX509TrustManager: X509TrustManager
    /** ProviderFactory.kt kind 1 sets it on the client beside the socket factory. */
    val hostnameVerifier: HostnameVerifier
}
