package ru.evtatia.sdk.kassa.payments

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.math.BigDecimal
import java.util.Currency
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.SavePaymentMethod
import ru.evtatia.sdk.kassa.payments.threeDS.WebViewActivity
import ru.evtatia.sdk.kassa.payments.ui.CheckoutActivity

@RunWith(AndroidJUnit4::class)
class CheckoutTest {

    private val parameters = PaymentParameters(
        amount = Amount(BigDecimal("199.00"), Currency.getInstance("RUB")),
        title = "Themes",
        subtitle = "Paid feature",
        clientApplicationKey = "key",
        shopId = "42",
        savePaymentMethod = SavePaymentMethod.USER_SELECTS,
        paymentMethodTypes = setOf(PaymentMethodType.SBP, PaymentMethodType.BANK_CARD),
    )

    @Test
    fun tokenizeIntentOpensTheCheckoutWithOnlyTheOfferedMethods() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = Checkout.createTokenizeIntent(context, parameters)
        assertEquals(CheckoutActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(CheckoutActivity::class.java, intent).setup().get()
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val offered = (0 until root.childCount).mapNotNull { root.getChildAt(it).tag }
        // Shown in the SDK's own order, not the host's.
        assertEquals(listOf(PaymentMethodType.BANK_CARD, PaymentMethodType.SBP), offered)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun anEmptyMethodSetOffersEveryMethod() {
        val all = CheckoutActivity.offeredMethods(parameters.copy(paymentMethodTypes = emptySet()))
        assertEquals(PaymentMethodType.entries.toList(), all)
    }

    @Test
    fun tokenizationResultIsReadBackFromTheResultIntent() {
        val data = Intent().putExtra(
            Checkout.EXTRA_TOKENIZATION_RESULT,
            TokenizationResult("tok_1", PaymentMethodType.BANK_CARD),
        )
        val result = Checkout.createTokenizationResult(data)
        assertEquals("tok_1", result.paymentToken)
        assertEquals(PaymentMethodType.BANK_CARD, result.paymentMethodType)
    }

    @Test(expected = IllegalArgumentException::class)
    fun aResultWithoutTokenIsRefused() {
        Checkout.createTokenizationResult(Intent())
    }

    private fun confirmation(url: String?): Activity {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = if (url == null) {
            Intent(context, WebViewActivity::class.java)
        } else {
            Checkout.createConfirmationIntent(context, url, PaymentMethodType.BANK_CARD, "key", "42")
        }
        return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
    }

    private fun webView(activity: Activity) =
        activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView

    @Test
    fun reachingTheReturnUrlConfirmsThePayment() {
        val activity = confirmation("https://127.0.0.1/3ds")
        val view = webView(activity)
        assertEquals("https://127.0.0.1/3ds", shadowOf(view).lastLoadedUrl)
        val client = shadowOf(view).webViewClient
        @Suppress("DEPRECATION")
        assertTrue(client.shouldOverrideUrlLoading(view, WebViewActivity.DEFAULT_REDIRECT_URL + "?id=1"))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRecreatedConfirmationShowsTheBankPageAgain() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = Checkout.createConfirmationIntent(context, "https://127.0.0.1/3ds", PaymentMethodType.BANK_CARD, "key", "42")
        // A turn of the device builds the activity anew from its saved state.
        val controller = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().recreate()
        assertEquals("https://127.0.0.1/3ds", shadowOf(webView(controller.get())).lastLoadedUrl)
    }

    @Test
    fun otherPagesStayInsideTheConfirmation() {
        val activity = confirmation("https://127.0.0.1/3ds")
        val view = webView(activity)
        @Suppress("DEPRECATION")
        val handled = shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, "https://127.0.0.1/next")
        assertEquals(false, handled)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun aPageThatFailsToLoadIsReportedWithItsError() {
        val activity = confirmation("https://127.0.0.1/3ds")
        val view = webView(activity)
        @Suppress("DEPRECATION")
        shadowOf(view).webViewClient.onReceivedError(view, -2, "host lookup", "https://127.0.0.1/3ds")
        val shadow = shadowOf(activity)
        assertEquals(Checkout.RESULT_ERROR, shadow.resultCode)
        assertEquals(-2, shadow.resultIntent.getIntExtra(Checkout.EXTRA_ERROR_CODE, 0))
        assertEquals("host lookup", shadow.resultIntent.getStringExtra(Checkout.EXTRA_ERROR_DESCRIPTION))
        assertEquals("https://127.0.0.1/3ds", shadow.resultIntent.getStringExtra(Checkout.EXTRA_ERROR_FAILING_URL))
    }

    @Test
    fun noConfirmationUrlIsAnError() {
        val activity = confirmation(null)
        assertEquals(Checkout.RESULT_ERROR, shadowOf(activity).resultCode)
        assertNull(shadowOf(activity).resultIntent.getStringExtra(Checkout.EXTRA_ERROR_FAILING_URL))
        assertTrue(activity.isFinishing)
    }
}
