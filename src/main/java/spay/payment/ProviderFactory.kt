/*
 * A single javax.inject Provider whose get() builds one of six dependencies from three wrapped
 * providers. Each branch casts its slots and their results to the exact types it expects, so a
 * wrong pairing fails with ClassCastException only when get() runs. The secondary constructors fix
 * the kind to 3, 4 or 5, while kinds 0 to 2 come only through the primary constructor. No result
 * is kept between calls.
 */
package spay.payment

import android.content.Context
import android.content.SharedPreferences
import checks.Checks
import javax.inject.Provider as InjectProvider
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit
import ru.evtatia.sdk.auth.EvtaTiaAuth
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters

/** The shrunk names of Dagger's and javax.inject's provider types that this file casts to. */
private typealias CachingProvider = dagger.internal.DoubleCheck<*>
private typealias InstanceHolder = dagger.internal.InstanceFactory<*>
private typealias Provider = InjectProvider<*>
private typealias BaseProvider = InjectProvider<*>
private typealias ModuleProvider = dagger.internal.Factory<*>

// The kind selects which dependency get() builds from the three wrapped providers.
class ProviderFactory(
    val firstProvider: BaseProvider,
    val secondProvider: Provider,
    val thirdProvider: BaseProvider,
    val kind: Int
) : InjectProvider<Any> {

    constructor(
        glide: com.bumptech.glide.c_2,
        firstProvider: ru.evtatia.sdk.kassa.payments.di.module.a_2<*>,
        secondProvider: Provider,
        thirdProvider: Provider
    ) : this(firstProvider, secondProvider, thirdProvider, 3)

    // Fixes kind 5; the arguments do not follow slot order: the second argument fills the third
    // slot and the third fills the second.
    constructor(
        firstProvider: InstanceHolder,
        thirdProvider: InstanceHolder,
        secondProvider: Provider
    ) : this(firstProvider, secondProvider, thirdProvider, 5)

    // Fixes kind 4; the first argument fills the second slot, where get() expects the tokens
    // storage.
    constructor(
        secondProvider: Provider,
        firstProvider: ru.evtatia.sdk.kassa.payments.di.module.a_2<*>,
        thirdProvider: InstanceHolder
    ) : this(firstProvider, secondProvider, thirdProvider, 4)

    override fun get(): Any {
        when (kind) {
            0 -> {
                // Kind 0 needs Dagger Factory instances in the first and third slots.
                val interceptor = (firstProvider as ModuleProvider).get() as HttpLoggingInterceptor
                val sslInteractor = secondProvider.get() as SslInteractor
                val configUseCase = (thirdProvider as ModuleProvider).get() as ConfigUseCase
                return HttpClientConfigurator(
                    interceptor,
                    sslInteractor,
                    configUseCase
                )
            }
            1 -> {
                val interceptor = (firstProvider as CachingProvider).get() as Interceptor
                val loggingInterceptor = secondProvider.get() as HttpLoggingInterceptor
                val sslInteractor = (thirdProvider as Provider).get() as SslInteractor
                val unit = TimeUnit.MILLISECONDS
                // Logging runs as a network interceptor, so it sees each request as sent,
                // redirects and retries included. The other interceptor runs once per call. The
                // read, connect and write timeouts are each 20000 ms, that is 20 seconds.
                val builder = OkHttpClient().newBuilder()
                    .addNetworkInterceptor(loggingInterceptor)
                    .addInterceptor(interceptor)
                    .readTimeout(20000L, unit)
                    .connectTimeout(20000L, unit)
                    .writeTimeout(20000L, unit)
                    .sslSocketFactory(
                        sslInteractor.customSSLContext.socketFactory,
                        sslInteractor.customX509TrustManager
                    )
                    .hostnameVerifier(sslInteractor.hostnameVerifier)
                Checks.checkNotNull(builder)
                // Returns the configured builder, not a client, so the caller still has to call
                // build().
                return builder
            }
            2 -> {
                val context = (firstProvider as InstanceHolder).get() as Context
                val lazyNetworkModule = secondProvider.get() as LazyNetworkModule
                // A new LocalSource is made on every call, and both providers are queried before
                // the choice is made.
                val localSource = LocalSource()
                val featuresHandler = (thirdProvider as Provider).get() as FeaturesHandler
                // An sdkMode of 5 selects the local repository; any other value selects the remote
                // one.
                return if (AmountFormatter.sdkMode == 5) {
                    LocalRepository(context, localSource, featuresHandler)
                } else {
                    RemoteRepository(lazyNetworkModule, featuresHandler)
                }
            }
            3 -> {
                val preferences = (firstProvider as ru.evtatia.sdk.kassa.payments.di.module.a_2<*>).get() as SharedPreferences
                val encrypter = secondProvider.get() as ru.evtatia.sdk.kassa.payments.secure.e_2
                val decrypter = (thirdProvider as Provider).get() as ru.evtatia.sdk.kassa.payments.secure.d_2
                return ru.evtatia.sdk.kassa.payments.secure.g_2(preferences, encrypter, decrypter)
            }
            4 -> {
                val tokensStorage = secondProvider.get() as ru.evtatia.sdk.kassa.payments.secure.g_2
                val preferences = (firstProvider as ru.evtatia.sdk.kassa.payments.di.module.a_2<*>).get() as SharedPreferences
                val testParameters = (thirdProvider as InstanceHolder).get() as TestParameters
                val mockConfiguration = testParameters.mockConfiguration
                // The mock path is taken only when a mock configuration is present and
                // paymentAuthPassed is set. It returns a module e_2 whose a field holds a fresh
                // N_2. Tokens storage and preferences are fetched even in that case.
                return if (mockConfiguration != null && mockConfiguration.paymentAuthPassed) {
                    ru.evtatia.sdk.kassa.payments.di.module.e_2().apply {
                        a = ru.evtatia.sdk.kassa.payments.model.N_2()
                    }
                } else {
                    ru.evtatia.sdk.kassa.payments.payment.e_2(tokensStorage, preferences)
                }
            }
            else -> {
                val context = (firstProvider as InstanceHolder).get() as Context
                val paymentParameters = (thirdProvider as InstanceHolder).get() as PaymentParameters
                val hostProvider = secondProvider.get() as ru.evtatia.sdk.kassa.payments.http.a_2
                // Throws IllegalArgumentException if no auth center client id is set, before any
                // host lookup.
                val authCenterClientId = requireNotNull(paymentParameters.authCenterClientId)
                val host = hostProvider.a()
                // A null or empty host falls back to the fixed default host.
                val authHost = if (host.isNullOrEmpty()) "https://evtatia.ru" else host
                // a() is read again, and the last argument is true only when it is non-empty. For
                // example, an empty value gives the default host with false, and a non-empty value
                // gives that host with true.
                val customHost = hostProvider.a()
                val repository = EvtaTiaAuth.provideTransferDataRepository(
                    context,
                    authCenterClientId,
                    authHost,
                    !customHost.isNullOrEmpty()
                )
                Checks.checkNotNull(repository)
                return repository
            }
        }
    }
}
