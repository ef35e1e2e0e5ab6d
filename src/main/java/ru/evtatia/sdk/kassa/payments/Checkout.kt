package ru.evtatia.sdk.kassa.payments

import android.app.Activity
import android.content.Context
import android.content.Intent
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters
import ru.evtatia.sdk.kassa.payments.threeDS.WebViewActivity
import ru.evtatia.sdk.kassa.payments.ui.CheckoutActivity

/**
 * The checkout SDK's only public door. The host never starts the SDK's activities by name: it asks
 * for an intent here, launches it for a result, and turns the result back into a value here, so
 * the extras' names stay private to the SDK (except the error extras, which hosts read directly).
 */
object Checkout {
    /** Result code of a confirmation that failed on the bank's page (after OK and CANCELED). */
    const val RESULT_ERROR = Activity.RESULT_FIRST_USER

    const val EXTRA_ERROR_CODE = "ru.evtatia.sdk.kassa.payments.extra.ERROR_CODE"
    const val EXTRA_ERROR_DESCRIPTION = "ru.evtatia.sdk.kassa.payments.extra.ERROR_DESCRIPTION"
    const val EXTRA_ERROR_FAILING_URL = "ru.evtatia.sdk.kassa.payments.extra.ERROR_FAILING_URL"

    internal const val EXTRA_PAYMENT_PARAMETERS = "ru.evtatia.sdk.kassa.payments.extra.PAYMENT_PARAMETERS"
    internal const val EXTRA_TEST_PARAMETERS = "ru.evtatia.sdk.kassa.payments.extra.TEST_PARAMETERS"
    internal const val EXTRA_TOKENIZATION_RESULT = "ru.evtatia.sdk.kassa.payments.extra.TOKENIZATION_RESULT"
    internal const val EXTRA_URL = "ru.evtatia.sdk.kassa.payments.extra.URL"
    internal const val EXTRA_LOG_PARAM = "ru.evtatia.sdk.kassa.payments.extra.LOG_PARAM"
    internal const val EXTRA_PAYMENT_METHOD_TYPE = "ru.evtatia.sdk.kassa.payments.extra.PAYMENT_METHOD_TYPE"
    internal const val EXTRA_CLIENT_APPLICATION_KEY = "ru.evtatia.sdk.kassa.payments.extra.CLIENT_APPLICATION_KEY"
    internal const val EXTRA_SHOP_ID = "ru.evtatia.sdk.kassa.payments.extra.SHOP_ID"

    /**
     * The payment-method screen for [paymentParameters]. [testParameters] point the SDK at other
     * hosts or its built-in fakes; the host app passes none and gets the real servers.
     */
    @JvmStatic
    @JvmOverloads
    fun createTokenizeIntent(
        context: Context,
        paymentParameters: PaymentParameters,
        testParameters: TestParameters = TestParameters(),
    ): Intent = Intent(context, CheckoutActivity::class.java)
        .putExtra(EXTRA_PAYMENT_PARAMETERS, paymentParameters)
        .putExtra(EXTRA_TEST_PARAMETERS, testParameters)

    /**
     * The confirmation step the shop's backend asked for after charging the token: the bank's
     * 3-D Secure page at [confirmationUrl], or for a bank-pay token the bank-pay SDK's flow, run
     * from the checkout's screen. The method type and shop keys travel along so the confirmation
     * can be logged against the payment it belongs to.
     */
    @JvmStatic
    @JvmOverloads
    fun createConfirmationIntent(
        context: Context,
        confirmationUrl: String,
        paymentMethodType: PaymentMethodType,
        clientApplicationKey: String? = null,
        shopId: String? = null,
        testParameters: TestParameters = TestParameters(),
    ): Intent = Intent(
        context,
        if (paymentMethodType == PaymentMethodType.SBERBANK) CheckoutActivity::class.java else WebViewActivity::class.java,
    )
        .putExtra(EXTRA_URL, confirmationUrl)
        .putExtra(EXTRA_PAYMENT_METHOD_TYPE, paymentMethodType.name)
        .putExtra(EXTRA_CLIENT_APPLICATION_KEY, clientApplicationKey)
        .putExtra(EXTRA_SHOP_ID, shopId)
        .putExtra(EXTRA_TEST_PARAMETERS, testParameters)

    /**
     * The token from a RESULT_OK of the tokenize intent. Throws when [data] carries none: the host
     * treats that as a failed tokenization rather than paying with an empty token.
     */
    @JvmStatic
    fun createTokenizationResult(data: Intent): TokenizationResult {
        @Suppress("DEPRECATION")
        val result = data.getSerializableExtra(EXTRA_TOKENIZATION_RESULT) as? TokenizationResult
        return requireNotNull(result) { "Intent has no tokenization result" }
    }
}
