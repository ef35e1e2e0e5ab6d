/*
 * Supplies objects through one javax.inject Provider class whose index picks what get builds. Each
 * index except 0 reads the delegate provider's value, casts it to the expected type and passes it
 * to a constructor. Index 0 returns the delegate's value as is. Any index outside 0 to 23,
 * negative ones included, falls to the last branch and builds a TransferDataHolder. The class
 * keeps no cache, so every get call on a non-zero index constructs a new object.
 */
package app.di3

import kotlinx.coroutines.CoroutineScope as ContextHolder
import dagger.internal.Preconditions
import com.google.gson.Gson
import io.appmetrica.analytics.IReporter
import javax.inject.Provider
import spay.payment.ApiClient
import spay.payment.AppTokenApi
import spay.payment.AppTokenRepository
import spay.payment.AppTokenStore
import spay.payment.CommonConnector
import spay.payment.ConsentState
import spay.payment.ApiClient as HttpHeadersHandler
import spay.payment.SPayDataContract
import spay.payment.SPayDataLoader
import spay.payment.SPayDataRepository
import spay.payment.Config2 as SPayHeaderFactory
import spay.payment.SPayInterceptor
import spay.payment.SPaySdkReducer
import spay.payment.ScopedExecutor
import spay.payment.TokenExchanger
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.evtatia.sdk.auth.transferData.TransferDataRepository
import ru.evtatia.sdk.kassa.payments.api.PaymentsApi
import ru.evtatia.sdk.kassa.payments.config.ConfigRepository
import ru.evtatia.sdk.kassa.payments.confirmation.sberpay.SberPayApiRepository
import ru.evtatia.sdk.kassa.payments.confirmation.sberpay.SberPayInteractor
import ru.evtatia.sdk.kassa.payments.confirmation.sberpay.SberPayRepository
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.impl.SbpConfirmationInfoGateway
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.impl.SbpConfirmationInteractor
import ru.evtatia.sdk.kassa.payments.logging.MetricaLogger
import ru.evtatia.sdk.kassa.payments.logout.LogoutInteractor
import ru.evtatia.sdk.kassa.payments.logout.LogoutRepository
import ru.evtatia.sdk.kassa.payments.metrics.AppMetricaEventReporter
import ru.evtatia.sdk.kassa.payments.metrics.AppMetricaReporter
import ru.evtatia.sdk.kassa.payments.metrics.MetricaErrorReporter
import ru.evtatia.sdk.kassa.payments.metrics.MetricaLogWriter
import ru.evtatia.sdk.kassa.payments.metrics.MetricsWrapper
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankListInteractor
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankListRepository
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthTypeInteractor
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthTypeRepository
import ru.evtatia.sdk.kassa.payments.paymentOptionList.PaymentOptionListGateway
import ru.evtatia.sdk.kassa.payments.userAuth.TransferDataHolder

/**
 * The delegate is a var read at each get call, so it may be assigned after construction; a value
 * of the wrong type fails with ClassCastException at the cast.
 */
class DependencyProvider(
    var delegate: Provider<*>?,
    val index: Int
) : Provider<Any?> {

    /**
     * Leaves delegate null with index 0, so get throws IllegalStateException until delegate is
     * set.
     */
    constructor() : this(null, 0)

    // The first argument is not used.
    constructor(owner: Any?, delegate: Provider<*>?, index: Int) : this(delegate, index)

    // Builds the dependency selected by [index] from the value of [delegate].
    override fun get(): Any? = when (index) {
        0 -> {
            // Only this branch reports a missing delegate with IllegalStateException; the other
            // branches use !! and throw NullPointerException instead.
            val current = delegate ?: throw IllegalStateException()
            current.get()
        }
        1 -> SPayDataRepository(delegate!!.get() as SPayDataContract)
        2 -> {
            val client = delegate!!.get() as OkHttpClient
            // Builds a Retrofit instance over the delegate's OkHttpClient, with ApiClient's base
            // URL and a Gson converter made from a fresh default Gson.
            Retrofit.Builder()
                .baseUrl(ApiClient.baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
        }
        3 -> {
            // The reducer is resolved but not used by the state.
            delegate!!.get() as SPaySdkReducer
            // The delegate is still called, so any work it does still runs; the result is a new
            // ConsentState with enabled set to true.
            ConsentState().apply { enabled = true }
        }
        4 -> {
            val builder = delegate!!.get() as OkHttpClient.Builder
            val client = builder.build()
            // Throws if the builder returned null, so this branch hands out only a non-null
            // client.
            Preconditions.checkNotNullFromProvides(client)
            client
        }
        5 -> AppTokenApi(delegate!!.get() as CommonConnector)
        6 -> SPayDataLoader(delegate!!.get() as SPayDataContract)
        7 -> TokenExchanger(delegate!!.get() as AppTokenApi)
        8 -> ScopedExecutor(delegate!!.get() as ContextHolder)
        9 -> {
            val headersHandler = delegate!!.get() as HttpHeadersHandler
            // The interceptor gets the delegate's handler plus a new header factory made here, not
            // one taken from the delegate.
            val headerFactory = SPayHeaderFactory()
            SPayInterceptor(headersHandler, headerFactory)
        }
        10 -> AppTokenRepository(delegate!!.get() as AppTokenStore)
        11 -> LogoutInteractor(delegate!!.get() as LogoutRepository)
        12 -> SbpConfirmationInfoGateway(delegate!!.get() as PaymentsApi)
        13 -> SbpConfirmationInteractor(delegate!!.get() as SbpConfirmationInfoGateway)
        14 -> SberPayInteractor(delegate!!.get() as SberPayRepository)
        15 -> SberPayApiRepository(delegate!!.get() as PaymentsApi)
        16 -> PaymentOptionListGateway(delegate!!.get() as ConfigRepository)
        // Index 17 wraps a new AppMetricaReporter in MetricsWrapper, while index 18 returns the
        // bare reporter; both start from an IReporter.
        17 -> MetricsWrapper(AppMetricaReporter(delegate!!.get() as IReporter))
        18 -> AppMetricaReporter(delegate!!.get() as IReporter)
        19 -> MetricaErrorReporter(delegate!!.get() as IReporter)
        // Index 20 chains two wrappers: the IReporter goes into a MetricaLogWriter, which goes
        // into a MetricaLogger.
        20 -> MetricaLogger(MetricaLogWriter(delegate!!.get() as IReporter))
        21 -> AppMetricaEventReporter(delegate!!.get() as IReporter)
        22 -> BankListInteractor(delegate!!.get() as BankListRepository)
        23 -> PaymentAuthTypeInteractor(delegate!!.get() as PaymentAuthTypeRepository)
        else -> TransferDataHolder(delegate!!.get() as TransferDataRepository)
    }
}
