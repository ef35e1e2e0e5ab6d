/*
 * Builds one of six dependency-injected objects on demand, chosen by the kind value fixed at
 * construction. Each secondary constructor reorders its arguments into the six provider slots and
 * fixes a kind, and get() later casts each slot back to the type that kind expects. A slot holding
 * a different type makes get() fail with a ClassCastException. Every get() call constructs a new
 * object, though the dependencies it pulls from the providers may be shared.
 */
package spay.payment

import android.content.Context
import app.device.ProviderFactory
import app.di3.ArgsHolder
import app.di3.Provider
import module.PaymentOptionListModule
import ru.evtatia.sdk.auth.api.account.AccountRepository
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters
import ru.evtatia.sdk.yooprofiler.YooProfiler

/**
 * The slots are untyped so that one class can serve all kinds, and what each slot must hold
 * depends on kind, as the branches of get() read them.
 */
internal class ComponentFactory(
    val primary: Provider<*>,
    val secondary: Provider<*>,
    val tertiary: Provider<*>,
    val quaternary: Provider<*>,
    val quinary: Provider<*>,
    val senary: Provider<*>,
    val kind: Int
) : Provider<Any?> {

    // The module argument is not used; only the dependency providers are kept.
    constructor(
        module: PaymentOptionListModule,
        primary: ArgsHolder,
        senary: ArgsHolder,
        secondary: ArgsHolder,
        tertiary: Provider<*>,
        quaternary: Provider<*>,
        quinary: Provider<*>
    ) : this(primary, secondary, tertiary, quaternary, quinary, senary, 5)

    /**
     * Sets kind 4, where secondary must be an ArgsHolder whose value is the PaymentParameters and
     * primary is read with a plain get().
     */
    constructor(
        tertiary: Provider<*>,
        quaternary: Provider<*>,
        quinary: Provider<*>,
        senary: Provider<*>,
        primary: Provider<*>,
        secondary: ArgsHolder
    ) : this(primary, secondary, tertiary, quaternary, quinary, senary, 4)

    /**
     * Sets kind 0, where primary and secondary are read through DependencyFactory and
     * ProviderFactory.
     */
    constructor(
        primary: DependencyFactory,
        tertiary: Provider<*>,
        quaternary: Provider<*>,
        quinary: Provider<*>,
        senary: Provider<*>,
        secondary: ProviderFactory
    ) : this(primary, secondary, tertiary, quaternary, quinary, senary, 0)

    /**
     * Sets kind 2, which differs from kind 0 in that secondary is a ProviderFactory3 and is cast
     * to it in get().
     */
    constructor(
        primary: DependencyFactory,
        tertiary: Provider<*>,
        secondary: ProviderFactory3,
        quaternary: Provider<*>,
        quinary: Provider<*>,
        senary: Provider<*>
    ) : this(primary, secondary, tertiary, quaternary, quinary, senary, 2)

    // kind selects which component this provider builds
    override fun get(): Any? {
        return when (kind) {
            0 -> {
                PaymentViewModel(
                    (primary as DependencyFactory).get() as PaymentMachine,
                    tertiary.get() as SPayDataContract,
                    quaternary.get() as PaymentSource,
                    quinary.get() as SPaySdkReducer,
                    senary.get() as SettingsHolder,
                    (secondary as ProviderFactory).get() as ConfigRepository
                )
            }
            // No secondary constructor sets kind 1, so it needs the primary constructor with
            // secondary as a DependencyProvider.
            1 -> {
                SPayDataViewModel(
                    (primary as DependencyFactory).get() as SPayRepository,
                    (secondary as DependencyProvider).get() as SPayDataStore,
                    tertiary.get() as SPaySdkReducer,
                    quaternary.get() as SPayDataContract,
                    quinary.get() as SettingsHolder,
                    senary.get() as ConfigUseCase
                )
            }
            2 -> {
                NoMatchingCardsViewModel(
                    (primary as DependencyFactory).get() as PaymentMachine,
                    tertiary.get() as SPayDataContract,
                    (secondary as ProviderFactory3).get() as PaymentSessionReset,
                    quaternary.get() as SPaySdkReducer,
                    quinary.get() as PaymentSource,
                    senary.get() as SPayHelperManager
                )
            }
            // Kind 3 is likewise reachable only through the primary constructor, with primary and
            // secondary as ArgsHolders carrying TestParameters and PaymentParameters.
            3 -> {
                val testParameters = (primary as ArgsHolder).value as TestParameters
                val paymentParameters = (secondary as ArgsHolder).value as PaymentParameters
                val profiler = tertiary.get() as YooProfiler
                val paymentsApi = quaternary.get() as ru.evtatia.sdk.kassa.payments.api.d_2
                val paymentAuthTokenRepository = quinary.get() as ru.evtatia.sdk.kassa.payments.paymentAuth.q0_2
                val profilingSessionIdStorage = senary.get() as ru.evtatia.sdk.kassa.payments.tmx.a_2
                // All four providers above are called before this check. A mock configuration
                // yields h_2 built from its completeWithError flag, so a mock with
                // completeWithError true gives h_2(true) and the other dependencies go unused.
                // Otherwise d_2 is built from them and customerId.
                testParameters.mockConfiguration?.let { mockConfiguration ->
                    ru.evtatia.sdk.kassa.payments.payment.tokenize.h_2(mockConfiguration.completeWithError)
                } ?: ru.evtatia.sdk.kassa.payments.payment.tokenize.d_2(
                    profilingSessionIdStorage,
                    profiler,
                    paymentsApi,
                    paymentParameters.customerId,
                    paymentAuthTokenRepository
                )
            }
            // The PaymentParameters argument comes straight from the ArgsHolder value rather than
            // through get().
            4 -> {
                ru.evtatia.sdk.kassa.payments.contract.f0_2(
                    tertiary.get() as ru.evtatia.sdk.kassa.payments.payment.c_2,
                    quaternary.get() as ru.evtatia.sdk.kassa.payments.payment.a_2,
                    quinary.get() as AccountRepository,
                    senary.get() as ru.evtatia.sdk.kassa.payments.secure.g_2,
                    primary.get() as ru.evtatia.sdk.kassa.payments.paymentOptionList.N_2,
                    (secondary as ArgsHolder).value as PaymentParameters
                )
            }
            else -> {
                // Kind 5 from the PaymentOptionListModule constructor lands here, and so does any
                // other unlisted kind. The three ArgsHolders supply Context, PaymentParameters and
                // TestParameters.
                val context = (primary as ArgsHolder).value as Context
                val paymentParameters = (senary as ArgsHolder).value as PaymentParameters
                val testParameters = (secondary as ArgsHolder).value as TestParameters
                val errorReporter = tertiary.get() as ru.evtatia.sdk.kassa.payments.metrics.s_2
                val configRepository = quaternary.get() as ru.evtatia.sdk.kassa.payments.config.c_2
                val paymentsApi = quinary.get() as ru.evtatia.sdk.kassa.payments.api.d_2
                // With a mock, e0_2 gets linkedCardsCount, serviceFee wrapped in the model
                // package's X_2, and customerId. Without one, the paymentOptionList package's X_2
                // wraps a G_2 fed by gatewayId, savePaymentMethod and customerId.
                testParameters.mockConfiguration?.let { mockConfiguration ->
                    ru.evtatia.sdk.kassa.payments.paymentOptionList.e0_2(
                        mockConfiguration.linkedCardsCount,
                        ru.evtatia.sdk.kassa.payments.model.X_2(mockConfiguration.serviceFee),
                        paymentParameters.customerId
                    )
                } ?: ru.evtatia.sdk.kassa.payments.paymentOptionList.X_2(
                    context,
                    ru.evtatia.sdk.kassa.payments.paymentOptionList.G_2(
                        paymentsApi,
                        configRepository,
                        paymentParameters.gatewayId,
                        paymentParameters.savePaymentMethod,
                        paymentParameters.customerId,
                        context
                    ),
                    errorReporter
                )
            }
        }
    }
}
