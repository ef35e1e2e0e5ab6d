package ru.evtatia.sdk.kassa.payments.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.payment.TokenRedirect
import app.payment.WallpaperOption
import app.testing.LauncherFromStart
import app.testing.idleUntil
import app.testing.signInOnTheBackend
import donations.DonationFragment
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.kassa.payments.Checkout
import ru.evtatia.sdk.kassa.payments.TokenizationResult
import ru.evtatia.sdk.kassa.payments.api.PaymentHost
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import spay.payment.PhoneAuthWebViewFragment
import spay.payment.SPayRepositoryImpl
import spay.sdk.RedirectActivity
import spay.sdk.returnFromLogin
import stubs.spay.SPayGatewayStandIn
import stubs.kassa.PaymentServerStandIn

/**
 * From the start screen of a signed-in user buying a paid feature (settings, account, a product),
 * the checkout the launcher opens, one test a payment method: a card is tokenised at the payment
 * server and its token comes back to the launcher, whose backend leaves the payment unpaid, so the
 * feature stays locked; the bank-pay method opens the bank-pay SDK's flow at its phone-number login
 * page, loaded from the SDK's login stand on this machine, and past it the order screen pays with
 * the payer's card at the bank's gateway (the stand-in), which refuses; a bank-pay charge is
 * confirmed in the bank-pay SDK's flow from the checkout, which reads how that flow ended.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
class CheckoutFromStartTest {
    @get:Rule val launcher = LauncherFromStart()
    private val server = PaymentServerStandIn()
    private val stand = "http://127.0.0.1:9/spay-login"

    @Before fun start() {
        System.setProperty(PaymentHost.PROPERTY, server.url)
        System.setProperty(RedirectActivity.STAND_PROPERTY, stand)
        signInOnTheBackend(launcher.context)
        launcher.backend.addProduct("premium", "Premium", price = "299.00", features = buildJsonObject { put("customization_custom_pages", JsonPrimitive(true)) })
    }

    @After fun stop() {
        System.clearProperty(PaymentHost.PROPERTY)
        System.clearProperty(RedirectActivity.STAND_PROPERTY)
        server.close()
    }

    /** The checkout intent the main activity starts when the user buys the backend's product. */
    private fun buyFromStart(): Intent {
        launcher.openTheAccountRow()
        fun donations() = launcher.shown() as? DonationFragment
        launcher.await("the products") { donations()?.viewModel?.state?.value?.uiItems?.isNotEmpty() == true }
        donations()!!.viewModel.onProductClick(donations()!!.viewModel.state.value.uiItems.single())
        var checkout: Intent? = null
        launcher.await("the checkout") { checkout = shadowOf(launcher.activity).nextStartedActivityForResult?.intent; checkout != null }
        assertEquals(CheckoutActivity::class.java.name, checkout!!.component!!.className)
        return checkout!!
    }

    @Test fun aCardTokenTheBackendLeavesUnpaidKeepsTheFeatureLocked() {
        server.acceptPayments()
        val intent = buyFromStart()
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, intent).setup().get()
        fun field(tag: String) = checkout.window.decorView.findViewWithTag<EditText>(tag)
        checkout.window.decorView.findViewWithTag<View>(PaymentMethodType.BANK_CARD).performClick()
        field(CheckoutActivity.TAG_NUMBER).setText("5555 5555 5555 4477")
        field(CheckoutActivity.TAG_MONTH).setText("12")
        field(CheckoutActivity.TAG_YEAR).setText("2030")
        field(CheckoutActivity.TAG_CSC).setText("123")
        checkout.window.decorView.findViewWithTag<View>(CheckoutActivity.TAG_PAY).performClick()
        launcher.await("the card's token") { checkout.isFinishing }
        // The card went to the payment server for the product's price; only its token comes back.
        assertEquals(Activity.RESULT_OK, shadowOf(checkout).resultCode)
        assertEquals("299.00", server.tokens.values.single().getValue("amount").jsonObject.getValue("value").jsonPrimitive.content)

        shadowOf(launcher.activity).receiveResult(intent, shadowOf(checkout).resultCode, shadowOf(checkout).resultIntent)
        val pending = launcher.text(R.string.core_payments_pending_user_action)
        launcher.await("the backend's unpaid answer shown") {
            ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.let { shadowOf(it).message?.toString() } == pending
        }
        assertTrue(launcher.backend.requests.any { it.endsWith("/purchases/evtatia/create-payment") })
        val locked = runBlocking { launcher.activity.paymentsHost.reportOutcome(WallpaperOption.Pagination) }
        assertEquals("customization_custom_pages", (locked as TokenRedirect).token)
    }

    @Test fun bankPayInTheCheckoutOfAPaidFeaturePaysWithACardAtTheGatewayWhichRefuses() {
        val gateway = SPayGatewayStandIn()
        System.setProperty(SPayRepositoryImpl.GATEWAY_PROPERTY, gateway.url)
        try {
            gateway.addCard(SPayGatewayStandIn.Card("**** 1111", "Debit card"))
            val intent = buyFromStart()
            val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, intent).setup().get()
            checkout.window.decorView.findViewWithTag<View>(PaymentMethodType.SBERBANK).performClick()
            val bankPay = shadowOf(checkout).nextStartedActivityForResult.intent
            assertEquals(RedirectActivity::class.java.name, bankPay.component!!.className)

            val flow = Robolectric.buildActivity(RedirectActivity::class.java, bankPay).setup().get()
            fun login() = flow.supportFragmentManager.findFragmentByTag(RedirectActivity.TAG_LOGIN) as? PhoneAuthWebViewFragment
            idleUntil { login()?.view?.findViewById<WebView>(R.id.spay_slpnavwv_wv)?.let { shadowOf(it).lastLoadedUrl } != null }
            assertEquals(stand, shadowOf(login()!!.requireView().findViewById<WebView>(R.id.spay_slpnavwv_wv)).lastLoadedUrl)

            // The payer logs in at the bank for the order; the page hands the SDK its code.
            val screen = returnFromLogin(flow, login()!!, gateway.login(SPayGatewayStandIn.Order("order-1", "Launcher", 29900)))
            idleUntil { screen.findViewById<RecyclerView>(R.id.spay_lo_rv_cards).adapter!!.itemCount == 1 }
            screen.findViewById<View>(R.id.spay_lo_mb_pay).performClick()
            val error = screen.findViewById<TextView>(R.id.spay_lo_actv_error)
            idleUntil { error.visibility == View.VISIBLE }

            assertEquals("The bank declined the payment: the order is not paid", error.text.toString())
            assertTrue(gateway.requests.contains("POST /sdk-gateway/v1/paymentOrder"))
            assertTrue(gateway.paid.isEmpty())
            assertFalse(flow.isFinishing)
            assertEquals(Activity.RESULT_CANCELED, shadowOf(flow).resultCode)
        } finally {
            System.clearProperty(SPayRepositoryImpl.GATEWAY_PROPERTY)
            gateway.close()
        }
    }

    @Test fun aBankPayConfirmationWhoseLoginTheBankRefusesIsCancelled() {
        launcher.backend.confirmationUrl = "http://127.0.0.1:9/bank-pay-invoice"
        val intent = buyFromStart()
        // The checkout's answer for the bank-pay method (its tokenization is no step of this checkout).
        val token = Intent().putExtra(Checkout.EXTRA_TOKENIZATION_RESULT, TokenizationResult("bank-pay-token", PaymentMethodType.SBERBANK))
        shadowOf(launcher.activity).receiveResult(intent, Activity.RESULT_OK, token)
        var confirmation: Intent? = null
        launcher.await("the confirmation") { confirmation = shadowOf(launcher.activity).nextStartedActivityForResult?.intent; confirmation != null }
        assertEquals(CheckoutActivity::class.java.name, confirmation!!.component!!.className)

        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, confirmation).setup().get()
        val bankPay = shadowOf(checkout).nextStartedActivityForResult.intent
        assertEquals(RedirectActivity::class.java.name, bankPay.component!!.className)
        val flow = Robolectric.buildActivity(RedirectActivity::class.java, bankPay).setup().get()
        flow.processRedirect(Uri.parse("spaysdk://payment?error=access_denied"))
        shadowOf(checkout).receiveResult(bankPay, shadowOf(flow).resultCode, shadowOf(flow).resultIntent)
        assertTrue(checkout.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(checkout).resultCode)

        shadowOf(launcher.activity).receiveResult(confirmation, shadowOf(checkout).resultCode, shadowOf(checkout).resultIntent)
        val cancelled = launcher.text(R.string.core_payments_cancelled_toast)
        launcher.await("the cancelled confirmation shown") { ShadowToast.getTextOfLatestToast() == cancelled }
    }
}
