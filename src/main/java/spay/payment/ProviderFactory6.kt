/*
 * Builds one of four objects, chosen by badgePresent, from the same four injected providers. Each
 * branch calls get on all four providers in the same order and casts each result to the type its
 * constructor needs. The type each provider must supply therefore changes with badgePresent. A
 * value of 0 builds SPayHelperManager, 1 builds FeaturesUseCase, 2 builds B_2, and any other value
 * builds c_2. Every get call constructs a new instance, and a provider yielding the wrong type
 * throws ClassCastException.
 */
package spay.payment

internal class ProviderFactory6(
    private val brandSwitch: javax.inject.Provider<*>,
    private val description: javax.inject.Provider<*>,
    private val fallbackDescriptionId: javax.inject.Provider<*>,
    private val deviceMetricsProvider2: javax.inject.Provider<*>,
    private val badgePresent: Int
) : javax.inject.Provider<Any> {
    /**
     * Any value other than 0, 1 or 2, including negatives, falls to the last branch.
     */
    override fun get(): Any = when (badgePresent) {
        0 -> {
            val featuresHandler = brandSwitch.get() as SettingsHolder
            // description must yield SPayDataContract here, but CardInfoMapper in branch 1, so
            // wiring must match badgePresent.
            val sPayDataContract = description.get() as SPayDataContract
            val sPayStorage = fallbackDescriptionId.get() as PaymentSource
            val sPaySdkMerchantOptionsRepository = deviceMetricsProvider2.get() as PayEvent

            SPayHelperManager(
                featuresHandler,
                sPayDataContract,
                sPayStorage,
                sPaySdkMerchantOptionsRepository
            )
        }

        1 -> {
            val featuresHandler = brandSwitch.get() as SettingsHolder
            val cardInfoMapper = description.get() as CardInfoMapper
            val sPaySdkReducer = fallbackDescriptionId.get() as SPaySdkReducer
            // In this branch SPayDataContract comes from the fourth provider, not from description
            // as in branch 0.
            val sPayDataContract = deviceMetricsProvider2.get() as SPayDataContract

            FeaturesUseCase(featuresHandler, cardInfoMapper, sPaySdkReducer, sPayDataContract)
        }

        2 -> {
            val processPaymentAuthRepository =
                brandSwitch.get() as ru.evtatia.sdk.kassa.payments.paymentAuth.w_2
            val currentUserRepository =
                description.get() as ru.evtatia.sdk.kassa.payments.payment.b_2
            // fallbackDescriptionId supplies q0_2 here, and deviceMetricsProvider2 supplies the
            // same type in the last branch.
            val paymentAuthTokenRepository =
                fallbackDescriptionId.get() as ru.evtatia.sdk.kassa.payments.paymentAuth.q0_2
            val errorReporter =
                deviceMetricsProvider2.get() as ru.evtatia.sdk.kassa.payments.metrics.s_2

            ru.evtatia.sdk.kassa.payments.paymentAuth.B_2(
                processPaymentAuthRepository,
                currentUserRepository,
                paymentAuthTokenRepository,
                errorReporter
            )
        }

        else -> {
            // Each provider's result is cast to the type the c_2 constructor takes, in argument
            // order.
            val getLoadedPaymentOptionListRepository =
                brandSwitch.get() as ru.evtatia.sdk.kassa.payments.payment.c_2
            val tokenizeRepository =
                description.get() as ru.evtatia.sdk.kassa.payments.payment.tokenize.m_2
            val checkPaymentAuthRequiredGateway =
                fallbackDescriptionId.get() as ru.evtatia.sdk.kassa.payments.payment.a_2
            val paymentAuthTokenRepository =
                deviceMetricsProvider2.get() as ru.evtatia.sdk.kassa.payments.paymentAuth.q0_2

            ru.evtatia.sdk.kassa.payments.tokenize.c_2(
                getLoadedPaymentOptionListRepository,
                tokenizeRepository,
                checkPaymentAuthRequiredGateway,
                paymentAuthTokenRepository
            )
        }
    }
}
