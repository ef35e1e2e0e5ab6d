/*
 * Applies network settings to an OkHttpClient builder: 10-second connect, read and write timeouts,
 * redirect following, an SSL socket factory, and retry on connection failure. The builder passed
 * in is changed and then returned. sdkConfigHolder.sdkConfig must already be set when configure
 * runs.
 */
package spay.payment

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

internal class HttpClientConfigurator(
    val loggingInterceptor: HttpLoggingInterceptor,
    val sslInteractor: SslInteractor,
    val sdkConfigHolder: ConfigUseCase
) {
    fun configure(builder: OkHttpClient.Builder): OkHttpClient.Builder =
        with(builder) {
            val timeout = TIMEOUT.toLong()
            val timeUnit = TimeUnit.MILLISECONDS
            connectTimeout(timeout, timeUnit)
            readTimeout(timeout, timeUnit)
            writeTimeout(timeout, timeUnit)
            followRedirects(true)
            followSslRedirects(true)
            // With no config, configuration stops here by throwing NullComponentError.
            val sdkConfig = sdkConfigHolder.sdkConfig ?: throw NullComponentError
            val sslInteractor = sslInteractor
            if (sslInteractor is PinningSslInteractor) {
                val sslPins = sdkConfig.sslPins ?: emptyList()
                // Default pins come first, followed by any pins from the config; a null list adds
                // none.
                sslInteractor.setPins(CallUtils.defaultSslPins() + sslPins)
            }
            sslSocketFactory(sslInteractor.customSSLContext.socketFactory, sslInteractor.customX509TrustManager)
            retryOnConnectionFailure(true)
        }

    companion object {
        private const val TIMEOUT = 10000
    }
}
