package spay.sdk

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.checkout2.PaymentState
import java.math.BigDecimal
import java.util.Currency
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.kassa.payments.Checkout
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.SavePaymentMethod
import ru.evtatia.sdk.kassa.payments.ui.CheckoutActivity
import spay.payment.PaymentFragment
import spay.payment.PhoneAuthWebViewFragment
import spay.payment.SdkRegistry

/**
 * The bank-pay method of the checkout the launcher opens for a paid feature: it starts the
 * bank-pay SDK's flow, which shows its phone-number login page loaded from the SDK's login stand
 * (pointed at this machine); a refused login ends the flow with the checkout.
 */
@RunWith(AndroidJUnit4::class)
class BankPayLoginTest {

    private val stand = "http://127.0.0.1:9/spay-login"

    @Before
    fun pointAtStand() {
        System.setProperty(RedirectActivity.STAND_PROPERTY, stand)
    }

    @After
    fun clear() {
        System.clearProperty(RedirectActivity.STAND_PROPERTY)
    }

    @Test
    fun bankPayOpensTheSdkLoginPageFromItsStand() {
        val (flow, login) = openBankPayLogin()

        val web = login.requireView().findViewById<WebView>(ru.cyleno.vaglauncher.R.id.spay_slpnavwv_wv)
        assertEquals(stand, shadowOf(web).lastLoadedUrl)
        // Nothing is shown until the page has loaded.
        assertEquals(View.GONE, web.visibility)
        assertTrue(SdkRegistry.metrics().any { it == SdkRegistry.phoneAuthScreenOpened })
        assertEquals(Activity.RESULT_CANCELED, shadowOf(flow).resultCode)
    }

    @Test
    fun aRefusedLoginRequestCancelsTheFlow() {
        val (flow, login) = openBankPayLogin()
        login.getViewModel().onRedirect(Uri.parse("spaysdk://payment?error=invalid_request"))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(flow.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(flow).resultCode)
    }

    @Test
    fun aLoginPageThatCannotLoadSaysWhyAndKeepsTheFlowOpen() {
        val (flow, login) = openBankPayLogin()
        login.getViewModel().onLoadError("WV error net::ERR_CONNECTION_REFUSED")
        shadowOf(Looper.getMainLooper()).idle()

        val message = login.requireView().findViewById<TextView>(ru.cyleno.vaglauncher.R.id.spay_slpnavwv_actv_mock_text)
        assertEquals(View.VISIBLE, message.visibility)
        assertEquals("WV error net::ERR_CONNECTION_REFUSED", message.text.toString())
        assertEquals(View.GONE, login.requireView().findViewById<WebView>(ru.cyleno.vaglauncher.R.id.spay_slpnavwv_wv).visibility)
        assertTrue(!flow.isFinishing)
    }

    @Test
    fun theLoginPageKeepsItsCloseButtonAndGoesOnToItsNextPage() {
        val (_, login) = openBankPayLogin()
        val web = login.requireView().findViewById<WebView>(ru.cyleno.vaglauncher.R.id.spay_slpnavwv_wv)
        login.webViewClient!!.onPageFinished(web, stand)

        val close = login.requireView().findViewById<View>(ru.cyleno.vaglauncher.R.id.spay_slpnavwv_mb_close_offer)
        assertEquals(View.VISIBLE, close.visibility)
        assertFalse(login.webViewClient!!.shouldOverrideUrlLoading(web, redirect(Uri.parse("$stand/confirm"))))
    }

    @Test
    fun thePageNamingThePhoneNumberOpensWithoutTheCloseButton() {
        val (_, login) = openBankPayLogin()
        login.phoneNumber = "79001234567"
        val web = login.requireView().findViewById<WebView>(ru.cyleno.vaglauncher.R.id.spay_slpnavwv_wv)

        assertFalse(login.webViewClient!!.shouldOverrideUrlLoading(web, redirect(Uri.parse("$stand/confirm?phone=79001234567"))))
        val close = login.requireView().findViewById<View>(ru.cyleno.vaglauncher.R.id.spay_slpnavwv_mb_close_offer)
        assertEquals(View.GONE, close.visibility)
    }
}

/**
 * The checkout the launcher opens for a paid feature, its bank-pay method picked: the SDK's flow
 * it starts, with the login page shown (also the way into [BankPayOrderTest]'s order screen).
 */
internal fun openBankPayLogin(): Pair<RedirectActivity, PhoneAuthWebViewFragment> {
    val parameters = PaymentParameters(
        amount = Amount(BigDecimal("199.00"), Currency.getInstance("RUB")),
        title = "Themes",
        subtitle = "Paid feature",
        clientApplicationKey = "shop-key",
        shopId = "42",
        savePaymentMethod = SavePaymentMethod.USER_SELECTS,
        paymentMethodTypes = PaymentState.paymentMethods,
    )
    val checkout = Robolectric.buildActivity(
        CheckoutActivity::class.java,
        Checkout.createTokenizeIntent(ApplicationProvider.getApplicationContext(), parameters),
    ).setup().get()
    checkout.window.decorView.findViewWithTag<View>(PaymentMethodType.SBERBANK).performClick()

    val started = shadowOf(checkout).nextStartedActivityForResult
    assertEquals(RedirectActivity::class.java.name, started.intent.component!!.className)
    val flow = Robolectric.buildActivity(RedirectActivity::class.java, started.intent).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    val login = flow.supportFragmentManager.findFragmentByTag(RedirectActivity.TAG_LOGIN) as PhoneAuthWebViewFragment
    return flow to login
}

/**
 * The login page sends the browser to the SDK's link with the gateway's login [code]; the page's
 * client keeps it from the browser, and the flow opens its order screen (returned).
 */
internal fun returnFromLogin(flow: RedirectActivity, login: PhoneAuthWebViewFragment, code: String): View {
    val web = login.requireView().findViewById<WebView>(ru.cyleno.vaglauncher.R.id.spay_slpnavwv_wv)
    assertTrue(login.webViewClient!!.shouldOverrideUrlLoading(web, redirect(Uri.parse("spaysdk://payment?code=$code"))))
    shadowOf(Looper.getMainLooper()).idle()
    return (flow.supportFragmentManager.findFragmentByTag(RedirectActivity.TAG_ORDER) as PaymentFragment).requireView()
}

private fun redirect(uri: Uri) = object : WebResourceRequest {
    override fun getUrl() = uri
    override fun isForMainFrame() = true
    override fun isRedirect() = true
    override fun hasGesture() = false
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}
