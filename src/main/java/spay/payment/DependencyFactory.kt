/*
 * Builds payment objects on demand. The kind value picks one of ten branches in get, and each
 * branch takes its inputs from the five providers, casts them to the types it needs and passes
 * them to a constructor. Providers cast to DependencyFactory are factories too, so one get can
 * start a chain of nested builds. The secondary constructors fix the kind (0, 6 or 9) and the
 * provider types that branch expects, while the primary and flag constructors accept any kind.
 * Nothing is cached, so every get runs its branch again.
 */
package spay.payment

import android.content.Context
import android.content.SharedPreferences
import app.di3.d_2
import app.di3.h_2
import java.io.InputStream
import java.util.Scanner
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.kassa.payments.api.YooKassaJacksonConverterFactory
import ru.evtatia.sdk.kassa.payments.api.jacksonBaseObjectMapper
import ru.evtatia.sdk.kassa.payments.checkoutParameters.HostParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters
import ru.evtatia.sdk.kassa.payments.model.Config

// Builds one of several dependencies, chosen by kind, from the given providers.
internal class DependencyFactory(
    private val parent: h_2,
    private val second: h_2,
    private val third: h_2,
    private val fourth: h_2,
    private val fifth: h_2,
    private val kind: Int
) :
    h_2 {

    // Takes the parent provider fourth; the flag only tells this overload apart.
    constructor(second: h_2, third: h_2, fourth: h_2, parent: h_2, fifth: h_2, kind: Int, parentFourth: Boolean) :
        this(parent, second, third, fourth, fifth, kind)

    /**
     * Fixes kind 9, which falls to the else branch of get. That branch reads values straight from
     * parent and fifth, which is why both are typed d_2 here.
     */
    constructor(parent: d_2, second: h_2, fifth: d_2, third: h_2, fourth: h_2) :
        this(parent, second, third, fourth, fifth, 9)

    /**
     * Fixes kind 0, the PaymentMachine branch, which casts fifth to EmitContinuation.
     */
    constructor(parent: d_2, second: h_2, third: h_2, fourth: h_2, module: SPayModule, fifth: EmitContinuation) :
        this(parent, second, third, fourth, fifth, 0)

    /**
     * Fixes kind 6, the ActionHandler branch. Its parent is another factory and its fifth provider
     * supplies the data store.
     */
    constructor(parent: DependencyFactory, fifth: DependencyProvider, second: h_2, third: h_2, fourth: h_2) :
        this(parent, second, third, fourth, fifth, 6)

    /**
     * The casts run only here, so a provider of the wrong type shows up as a ClassCastException
     * from get, not at construction. Every kind other than 0 to 8, including negative ones, takes
     * the else branch.
     */
    override fun get(): Any? {
        when (kind) {
            0 -> {
                // Reads the context from the parent's a field instead of calling get on it.
                val context = (parent as d_2).a as Context
                val featuresHandler = second.get() as SettingsHolder
                val sPayDataContract = third.get() as SPayDataContract
                val userIdManager = fourth.get() as SPayRepository2
                val config = Config2()
                val appLabelResolver = (fifth as EmitContinuation).get() as AppLabelResolver
                return PaymentMachine(
                    context,
                    featuresHandler,
                    sPayDataContract,
                    userIdManager,
                    config,
                    appLabelResolver
                )
            }

            1 -> {
                // Delegates to the parent factory, so that factory's own branch builds the
                // repository on every call.
                val sPayRepository = (parent as DependencyFactory).get() as SPayRepository
                val sPaySdkReducer = second.get() as SPaySdkReducer
                val featuresHandler = third.get() as SettingsHolder
                val sPayDataContract = fourth.get() as SPayDataContract
                val analytics = (fifth as SPayAnalyticsProvider).get() as SPayAnalytics
                val config = Config2()
                return PaymentFlowAction(sPayRepository, sPaySdkReducer, featuresHandler, sPayDataContract, analytics, config)
            }

            2 -> {
                val sPayDataSource = second.get() as SPayDataSource
                val sPayDataContract = third.get() as SPayDataContract
                val featuresHandler = fourth.get() as SettingsHolder
                // Of this class's branches, only kind 0 returns a PaymentMachine, so this cast
                // succeeds only when the parent factory has that kind.
                val paymentMachine = (parent as DependencyFactory).get() as PaymentMachine
                val resultHandler = SPayResultHandler()
                val secondResultHandler = SPayResultHandler()
                val metricsCollector = SPayMetricsCollector()
                return SPayUseCase(
                    sPayDataSource,
                    sPayDataContract,
                    featuresHandler,
                    paymentMachine,
                    resultHandler,
                    secondResultHandler,
                    metricsCollector
                )
            }

            3 -> {
                val resourceStringProvider = (parent as EmitContinuation).get() as ResourceStringProvider
                val setCookieHandler = second.get() as SetCookieHandler
                val sPayDataContract = third.get() as SPayDataContract
                val xPodStickyHandler = fourth.get() as XPodStickyHandler
                val userIdManager = fifth.get() as SPayRepository2
                return ApiClient(resourceStringProvider, setCookieHandler, sPayDataContract, xPodStickyHandler, userIdManager)
            }

            4 -> {
                val sPayRepository = (parent as DependencyFactory).get() as SPayRepository
                val sPaySdkReducer = second.get() as SPaySdkReducer
                val sPayDataContract = third.get() as SPayDataContract
                val sPayStorage = fourth.get() as PaymentSource
                val featuresHandler = fifth.get() as SettingsHolder
                val config = Config2()
                // Argument order differs from fetch order. The data contract and storage come
                // before the reducer, and the settings holder goes last but one.
                return GetPayOnlineUseCase(sPayRepository, sPayDataContract, sPayStorage, sPaySdkReducer, featuresHandler, config)
            }

            5 -> {
                // Same requirement as the PaymentMachine branch above: the parent factory must
                // have kind 0.
                val paymentMachine = (parent as DependencyFactory).get() as PaymentMachine
                val sPayDataContract = second.get() as SPayDataContract
                val sPaySdkReducer = third.get() as SPaySdkReducer
                val sPaySdkConfigRepository = fourth.get() as ConfigUseCase
                val resourceStringProvider = (fifth as EmitContinuation).get() as ResourceStringProvider
                return SpayViewModel(paymentMachine, sPayDataContract, sPaySdkReducer, sPaySdkConfigRepository, resourceStringProvider)
            }

            6 -> {
                val sPayRepository = (parent as DependencyFactory).get() as SPayRepository
                val dataStore = (fifth as DependencyProvider).get() as SPayDataStore
                val sPaySdkReducer = second.get() as SPaySdkReducer
                val featuresHandler = third.get() as SettingsHolder
                val sPaySdkConfigRepository = fourth.get() as ConfigUseCase
                return ActionHandler(sPayRepository, dataStore, sPaySdkReducer, featuresHandler, sPaySdkConfigRepository)
            }

            7 -> {
                // Also needs a kind 0 parent factory, since only that branch yields a
                // PaymentMachine.
                val paymentMachine = (parent as DependencyFactory).get() as PaymentMachine
                val sPayDataContract = second.get() as SPayDataContract
                val sPaySdkReducer = third.get() as SPaySdkReducer
                val sPayStorage = fourth.get() as PaymentSource
                val appContext = (fifth as EmitContinuation).get() as AppContext
                return SPayViewModel(paymentMachine, sPayDataContract, sPaySdkReducer, sPayStorage, appContext)
            }

            8 -> {
                val featuresHandler = second.get() as SettingsHolder
                val sPayDataContract = third.get() as SPayDataContract
                val sPayStorage = fourth.get() as PaymentSource
                // Uses the parent only through the plain provider interface, with no cast to a
                // factory or to d_2.
                val helperManager = parent.get() as SPayHelperManager
                val merchantOptionsRepository = fifth.get() as PayEvent
                return SPayFlowUseCase(featuresHandler, sPayDataContract, sPayStorage, helperManager, merchantOptionsRepository)
            }

            else -> {
                // Both parent and fifth must be d_2 values here, which the kind 9 constructor
                // enforces.
                val context = (parent as d_2).a as Context
                val errorReporter = second.get() as ru.evtatia.sdk.kassa.payments.metrics.u_2
                val testParameters = (fifth as d_2).a as TestParameters
                val okHttpClient = third.get() as OkHttpClient
                val apiErrorMapper = fourth.get() as ru.evtatia.sdk.kassa.payments.api.failures.a_2
                // The use block below closes the Scanner and this stream with it. The \A delimiter
                // matches only the start of input, so next returns the whole text, and an empty
                // resource makes next throw NoSuchElementException.
                val stream: InputStream = context.resources.openRawResource(R.raw.ym_default_config)
                // Reads the whole bundled default config at once
                val json = Scanner(stream).use { it.useDelimiter("\\A").next() }
                val hostParameters: HostParameters = testParameters.hostParameters
                // Parses the JSON text into a Config with the shared Jackson mapper.
                var config = jacksonBaseObjectMapper.n(Config::class.java, json) as Config
                // For hosts that are not dev hosts, the bundled config is used unchanged.
                if (hostParameters.isDevHost) {
                    // Keeps every value but the three API hosts, which come from the host parameters
                    config = config.copy(
                        config.component1(),
                        config.component2(),
                        config.component3(),
                        config.component4(),
                        config.component5(),
                        config.component6(),
                        hostParameters.host,
                        hostParameters.paymentAuthorizationHost,
                        hostParameters.authHost,
                        config.component10(),
                        config.component11(),
                        config.component12()
                    )
                }
                // A non-null mock configuration skips all network setup. The parsed config is
                // wrapped directly, without building Retrofit or opening preferences.
                val res: Any = if (testParameters.mockConfiguration != null) {
                    ru.evtatia.sdk.kassa.payments.config.d_2(config)
                } else {
                    val configHostParameters = testParameters.hostParameters
                    // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
                    val sharedPreferences: SharedPreferences = context.getSharedPreferences("configPrefs", 0)
                    val configErrorHandler = ru.evtatia.sdk.kassa.payments.api.config.b_2(jacksonBaseObjectMapper, apiErrorMapper)
                    val builder = Retrofit.Builder()
                    builder.client(okHttpClient)
                    // Retrofit rejects a base URL that does not end in a slash, so one is
                    // appended. For example, a config host h becomes h/.
                    builder.baseUrl(testParameters.hostParameters.configHost + "/")
                    builder.addConverterFactory(YooKassaJacksonConverterFactory.create(jacksonBaseObjectMapper))
                    // Call errors go through this adapter, which is built around
                    // configErrorHandler and so combines the Jackson mapper with apiErrorMapper.
                    builder.addCallAdapterFactory(ru.evtatia.sdk.kassa.payments.api.h_2(configErrorHandler))
                    val configApi = builder.build().create(ru.evtatia.sdk.kassa.payments.api.config.c_2::class.java)
                    // Receives the host parameters, the bundled config (with dev hosts swapped in
                    // where that applied), the generated API, the preferences and the error
                    // reporter.
                    ru.evtatia.sdk.kassa.payments.config.b_2(configHostParameters, config, configApi, sharedPreferences, errorReporter)
                }
                return res
            }
        }
    }
}
