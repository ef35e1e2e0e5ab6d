/*
 * A dependency provider whose get() reads one value from each of its two injected providers, casts
 * both to the types the chosen branch expects, and returns an object built from them. caseId is
 * fixed at construction and selects one of thirteen branches; every branch reads both providers on
 * every call, and nothing is cached here. A provider that hands back a value of the wrong type
 * makes the cast throw a ClassCastException only when get() runs, not when this object is created.
 */
package app.device

import android.content.Context
import app.di3.Provider
import checks.ProvisionChecks
import concurrency.TaskScope
import features.FeatureFactory
import lambdas.IndexedLambda
import spay.payment.C5_2
import spay.payment.D5_2
import spay.payment.Di
import spay.payment.J4_2
import spay.payment.Jb
import spay.payment.M3_2
import spay.payment.V8_2
import spay.payment.Vh
import spay.payment.Zh
import spay.payment.ec_2
import spay.payment.h5_2
import spay.payment.lk
import spay.payment.pg
import spay.payment.uf_2
import spay.payment.y0_2
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Provider that builds one of several dependencies, selected by [caseId],
 * from the values of two other providers.
 */
class ParkingViewModel(
    val firstDependency: Provider<*>,
    val secondDependency: Provider<*>,
    val caseId: Int
) : Provider<Any> {

    override fun get(): Any {
        // The value of this when expression is the result of get(), so each branch's last
        // expression is what callers receive.
        return when (caseId) {
            0 -> {
                // The nullable casts let a null from either provider through without throwing, but
                // a non-null value of any other type still fails the cast.
                val context = firstDependency.get() as Context?
                val loadFuelVolumeAction = secondDependency.get() as LoadFuelVolumeAction?
                DeviceComponent()
            }

            1 -> {
                val appTokenStore = firstDependency.get() as pg
                val appTokenRepository = secondDependency.get() as M3_2
                Zh(appTokenStore, appTokenRepository)
            }

            2 -> {
                val loggingContract = firstDependency.get() as Jb
                val sPaySdkMerchantOptionsRepository = secondDependency.get() as uf_2
                // The logging callback is built from both provider values, with the index 19 as
                // its first argument.
                val interceptor = HttpLoggingInterceptor(
                    IndexedLambda(19, loggingContract, sPaySdkMerchantOptionsRepository)
                ).apply {
                    // BODY is OkHttp's most verbose logging level, so request and response lines,
                    // headers and bodies all reach the callback.
                    level = HttpLoggingInterceptor.Level.BODY
                }
                ProvisionChecks.requireNonNull(interceptor)
                interceptor
            }

            3 -> {
                // Case 3 passes both values to D5_2 in the same order they are read.
                val paymentFlowApiHolder = firstDependency.get() as V8_2
                val spayDataContract = secondDependency.get() as C5_2
                D5_2(paymentFlowApiHolder, spayDataContract)
            }

            4 -> {
                val configService = firstDependency.get() as h5_2
                val defaultPreferences = secondDependency.get() as y0_2
                ec_2(configService, defaultPreferences)
            }

            5 -> {
                // Case 5 reads the y0_2 from the first provider, while case 4 reads it from the
                // second, so the same type sits in different slots.
                val defaultPreferences = firstDependency.get() as y0_2
                val coroutineScope = secondDependency.get() as TaskScope
                Vh(defaultPreferences, coroutineScope)
            }

            6 -> {
                val sPayStorage = firstDependency.get() as lk
                val featuresHandler = secondDependency.get() as J4_2
                Di(sPayStorage, featuresHandler)
            }

            7 -> {
                val unbindCardInfoGateway =
                    firstDependency.get() as ru.evtatia.sdk.kassa.payments.payment.unbindCard.a_2
                val getLoadedPaymentOptionListRepository =
                    secondDependency.get() as ru.evtatia.sdk.kassa.payments.payment.c_2
                ru.evtatia.sdk.kassa.payments.paymentOptionList.unbind.b_2(
                    unbindCardInfoGateway,
                    getLoadedPaymentOptionListRepository
                )
            }

            8 -> {
                val sbpApi = firstDependency.get() as ru.evtatia.sdk.kassa.payments.api.f_2
                val paymentsApi = secondDependency.get() as ru.evtatia.sdk.kassa.payments.api.d_2
                ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.a_2(
                    sbpApi,
                    paymentsApi
                )
            }

            9 -> {
                val ivStorage = firstDependency.get() as ru.evtatia.sdk.kassa.payments.secure.f_2
                val keyStorage = secondDependency.get() as ru.evtatia.sdk.kassa.payments.secure.a_2
                // Cases 9 and 10 read the same two types in the same order, but each wraps
                // keyStorage before ivStorage, which is the reverse of the read order. Case 9
                // builds d_2 with 2 and passes 0 to both wrappers; case 10 builds e_2 with 1 and
                // passes 1 to both.
                ru.evtatia.sdk.kassa.payments.secure.d_2(
                    2,
                    ru.evtatia.sdk.kassa.payments.di.module.c_2(keyStorage, 0),
                    ru.evtatia.sdk.kassa.payments.di.module.d_2(ivStorage, 0)
                )
            }

            10 -> {
                val ivStorage = firstDependency.get() as ru.evtatia.sdk.kassa.payments.secure.f_2
                val keyStorage = secondDependency.get() as ru.evtatia.sdk.kassa.payments.secure.a_2
                ru.evtatia.sdk.kassa.payments.secure.e_2(
                    1,
                    ru.evtatia.sdk.kassa.payments.di.module.c_2(keyStorage, 1),
                    ru.evtatia.sdk.kassa.payments.di.module.d_2(ivStorage, 1)
                )
            }

            11 -> {
                val unbindCardInfoGateway =
                    firstDependency.get() as ru.evtatia.sdk.kassa.payments.payment.unbindCard.a_2
                val getLoadedPaymentOptionListRepository =
                    secondDependency.get() as ru.evtatia.sdk.kassa.payments.payment.c_2
                // Case 11 needs the same two input types as case 7 but builds a different class
                // from them.
                ru.evtatia.sdk.kassa.payments.unbind.impl.f_2(
                    unbindCardInfoGateway,
                    getLoadedPaymentOptionListRepository
                )
            }

            12 -> {
                val reporter = firstDependency.get() as ru.evtatia.sdk.kassa.payments.metrics.h_2
                // Case 12 casts its second value to the f_2 type that case 11 returns, so a
                // case-11 provider can be wired in here.
                val unbindCardUseCase =
                    secondDependency.get() as ru.evtatia.sdk.kassa.payments.unbind.impl.f_2
                // The use case is passed before the reporter, which is the reverse of the order
                // they are read.
                FeatureFactory.create(
                    "UNBIND_CARD",
                    ru.evtatia.sdk.kassa.payments.confirmation.sberpay.p_2(8),
                    ru.evtatia.sdk.auth.password.enter.presentation.b_2(13, unbindCardUseCase, reporter)
                )
            }

            else -> {
                // Any caseId outside 0 through 12, such as 13 or -1, ends up in this branch
                // instead of failing.
                val currentUserRepository =
                    firstDependency.get() as ru.evtatia.sdk.kassa.payments.payment.b_2
                val checkPaymentAuthRequiredGateway =
                    secondDependency.get() as ru.evtatia.sdk.kassa.payments.payment.a_2
                ru.evtatia.sdk.kassa.payments.metrics.v_2(
                    currentUserRepository,
                    checkPaymentAuthRequiredGateway
                )
            }
        }
    }
}
