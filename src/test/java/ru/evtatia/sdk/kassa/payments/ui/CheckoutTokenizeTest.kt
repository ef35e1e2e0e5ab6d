package ru.evtatia.sdk.kassa.payments.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.math.BigDecimal
import java.util.Currency
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.kassa.payments.Checkout
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.checkoutParameters.HostParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.SavePaymentMethod
import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters
import stubs.kassa.PaymentServerStandIn

@RunWith(AndroidJUnit4::class)
class CheckoutTokenizeTest {

    private val server = PaymentServerStandIn()

    private val parameters = PaymentParameters(
        amount = Amount(BigDecimal("199.00"), Currency.getInstance("RUB")),
        title = "Themes",
        subtitle = "Paid feature",
        clientApplicationKey = "shop-key",
        shopId = "42",
        savePaymentMethod = SavePaymentMethod.USER_SELECTS,
    )

    @After
    fun stop() = server.close()

    private fun openCardForm(): Activity {
        val intent = Checkout.createTokenizeIntent(
            ApplicationProvider.getApplicationContext(),
            parameters,
            TestParameters(hostParameters = HostParameters(host = server.url)),
        )
        val activity = Robolectric.buildActivity(CheckoutActivity::class.java, intent).setup().get()
        activity.window.decorView.findViewWithTag<View>(PaymentMethodType.BANK_CARD).performClick()
        return activity
    }

    private fun Activity.type(tag: String, text: String) =
        window.decorView.findViewWithTag<EditText>(tag).setText(text)

    private fun Activity.pay(until: () -> Boolean) {
        window.decorView.findViewWithTag<View>(CheckoutActivity.TAG_PAY).performClick()
        val deadline = System.currentTimeMillis() + 30_000
        while (!until() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun Activity.enterCard() {
        type(CheckoutActivity.TAG_NUMBER, "5555 5555 5555 4477")
        type(CheckoutActivity.TAG_MONTH, "12")
        type(CheckoutActivity.TAG_YEAR, "2030")
        type(CheckoutActivity.TAG_CSC, "123")
    }

    @Test
    fun theServerDeclinesByDefaultSoNoTokenGoesBackToTheHost() {
        val activity = openCardForm()
        activity.enterCard()
        val error = activity.window.decorView.findViewWithTag<TextView>(CheckoutActivity.TAG_ERROR)
        activity.pay { error.text.isNotEmpty() }

        assertEquals("The payment was declined", error.text.toString())
        assertTrue(server.requests.contains("POST /tokens"))
        assertTrue(server.tokens.isEmpty())
        assertFalse(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // The user may try again: the pay button is back.
        assertTrue(activity.window.decorView.findViewWithTag<View>(CheckoutActivity.TAG_PAY).isEnabled)
    }

    @Test
    fun anAcceptedCardComesBackAsTheServersToken() {
        server.acceptPayments()
        val activity = openCardForm()
        activity.enterCard()
        activity.window.decorView.findViewWithTag<CheckBox>(CheckoutActivity.TAG_SAVE).isChecked = true
        activity.pay { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = Checkout.createTokenizationResult(shadowOf(activity).resultIntent)
        assertEquals(PaymentMethodType.BANK_CARD, result.paymentMethodType)
        val sent = server.tokens.getValue(result.paymentToken)
        assertEquals("5555555555554477", sent.getValue("card").jsonObject.getValue("number").jsonPrimitive.content)
        assertEquals("199.00", sent.getValue("amount").jsonObject.getValue("value").jsonPrimitive.content)
        assertEquals("true", sent.getValue("save_payment_method").jsonPrimitive.content)
        assertEquals("Bearer shop-key", server.lastAuthorization)
    }

    @Test
    fun roublesGetTheFixedPatternWithTheSignOtherCurrenciesTheLocalesFormat() {
        assertTrue(CheckoutActivity.formatAmount(Amount(BigDecimal("1234.5"), Currency.getInstance("RUB"))).startsWith("1,234.50 "))
        assertEquals("$5.00", CheckoutActivity.formatAmount(Amount(BigDecimal("5"), Currency.getInstance("USD"))))
    }

    @Test
    fun onlyUserSelectsReadsTheSaveBox() {
        assertTrue(CheckoutActivity.savePaymentMethod(SavePaymentMethod.ON, userChecked = false))
        assertFalse(CheckoutActivity.savePaymentMethod(SavePaymentMethod.OFF, userChecked = true))
        assertTrue(CheckoutActivity.savePaymentMethod(SavePaymentMethod.USER_SELECTS, userChecked = true))
        assertFalse(CheckoutActivity.savePaymentMethod(SavePaymentMethod.USER_SELECTS, userChecked = false))
    }
}
