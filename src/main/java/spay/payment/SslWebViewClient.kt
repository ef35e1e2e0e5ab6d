/*
 * Decides, for each SSL error in a WebView, whether loading continues. When the
 * PHONE_NUMBER_AUTH_SSL flag is on, it hashes the server certificate, proceeds only if that hash
 * is in the pinned list, and otherwise cancels and runs onSslFailure. When the flag is off, it
 * falls back to WebViewClient's default handling. Dependencies come from
 * SdkRegistry.componentHolder at construction, and each pinning check reports a metric through the
 * payment machine.
 */
package spay.payment

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import okhttp3.CertificatePinner
import java.security.cert.X509Certificate

/**
 * обработка SSL ошибок внутри веб-вью
 * */

abstract class SslWebViewClient(val onSslFailure: () -> Unit) : WebViewClient() {

    var listener: PaymentMachine? = null
    lateinit var featuresHandler: SettingsHolder
    var pinnedCertificates: ConfigUseCase? = null

    /**
     * If componentHolder is null, listener and pinnedCertificates stay null: metrics are not sent
     * and pinnedHashes is empty, so every pinning check fails.
     */
    init {
        val cacheConfig = SdkRegistry.componentHolder
        if (cacheConfig != null) {
            val component = cacheConfig.component as AppComponentImpl
            listener = component.paymentMachine()
            featuresHandler = component.settingsHolderProvider.get() as SettingsHolder
            pinnedCertificates = cacheConfig.f.get() as ConfigUseCase
        }
    }

    /**
     * The list is read once on first use, so later changes to pinnedCertificates are not seen.
     */
    val pinnedHashes = lazy {
        pinnedCertificates?.certificates ?: emptyList()
    }

    /**
     * делаем проверку по standard approach, если не нашли нужный fingerprint - not verified
     *
     * если fingerprint не нашли - метрика, загрузка не продолжается и вызывается колбэк
     * */

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        when (featuresHandler.isEnabled(FeatureFlag.PHONE_NUMBER_AUTH_SSL)) {
            true -> {
                val cert = error.certificate
                val verified = try {
                    // Reads the X509Certificate held in a private field of the platform
                    // SslCertificate; any failure here lands in the catch and counts as
                    // unverified.
                    val x509Field = cert.javaClass.getDeclaredField("mX509Certificate")
                    x509Field.isAccessible = true
                    val x509Cert = x509Field.get(cert) as X509Certificate
                    // Builds the pin in OkHttp's "sha256/" plus base64 SHA-256 of the public key
                    // form, so entries in the pinned list must use exactly that format.
                    val hash = "sha256/${with(CertificatePinner) { x509Cert.sha256Hash() }.base64()}"
                    val ok = pinnedHashes.value.contains(hash)
                    reportSslResult(view.url.toString(), hash, ok)
                    ok
                } catch (e: Exception) {
                    AppLogger.log("verify cert fail $e", tag = "WEB_VIEW")
                    reportSslException(view.url.toString(), "verify cert exception $e")
                    false
                }
                if (verified) {
                    handler.proceed()
                } else {
                    handler.cancel()
                    onSslFailure.invoke()
                }
            }

            false -> super.onReceivedSslError(view, handler, error)
        }
    }

    private fun reportSslException(url: String, reason: String) {
        val event = MetricEvent(
            WebViewEvent.WV_SSL_EXCEPTION,
            9,
            18,
            mapOf(
                "Path" to url,
                "Exception" to reason
            )
        )
        listener?.send(event = event)
    }

    fun reportSslResult(url: String, pin: String, verified: Boolean) {
        val event = if (verified) {
            MetricEvent(
                WebViewEvent.WV_CHECK_SERVER_TRUSTED,
                9,
                18,
                mapOf("Path" to url)
            )
        } else {
            MetricEvent(
                WebViewEvent.WV_SSL_EXCEPTION,
                9,
                18,
                mapOf(
                    "Path" to url,
                    "Exception" to "cert is not trusted: $pin"
                )
            )
        }
        listener?.send(event = event)
    }
}
