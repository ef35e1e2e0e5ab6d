/*
 * Holds API and client references; paymentFlowSPayApi must be assigned before it is read, while
 * httpClient and urlFetchApi start as null.
 */
package spay.payment

import okhttp3.OkHttpClient

internal class PaymentFlowApiHolder(
    val sslInteractor: SslInteractor,
    val clientBuilder: OkHttpClient.Builder,
    val configProvider: SettingsHolder
) {

    lateinit var paymentFlowSPayApi: SdkApi
    var httpClient: OkHttpClient? = null
    var urlFetchApi: UrlFetchApi? = null
}
