package spay.sdk

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.cyleno.vaglauncher.R
import spay.payment.PaymentFragment
import spay.payment.SPayRepositoryImpl
import spay.payment.SdkRegistry
import stubs.spay.SPayGatewayStandIn

/**
 * The bank-pay method of the checkout, past the login: the login page's return link opens the
 * payer's session at the bank's gateway (the stand-in on this machine), and the order screen shows
 * the order with the payer's cards. The gateway refuses to pay unless a test lets it (the refusal
 * is ru.evtatia.sdk.kassa.payments.ui.CheckoutFromStartTest's, from the start).
 */
@RunWith(AndroidJUnit4::class)
class BankPayOrderTest {

    private val gateway = SPayGatewayStandIn()
    private val order = SPayGatewayStandIn.Order("order-7", "Launcher themes", 19900)

    @Before
    fun pointAtStands() {
        System.setProperty(RedirectActivity.STAND_PROPERTY, "http://127.0.0.1:9/spay-login")
        System.setProperty(SPayRepositoryImpl.GATEWAY_PROPERTY, gateway.url)
        gateway.addCard(SPayGatewayStandIn.Card("**** 1111", "Debit card", bonuses = 12))
        gateway.addCard(SPayGatewayStandIn.Card("**** 2222", "Salary card", priority = true))
    }

    @After
    fun clear() {
        System.clearProperty(RedirectActivity.STAND_PROPERTY)
        System.clearProperty(SPayRepositoryImpl.GATEWAY_PROPERTY)
        gateway.close()
    }

    /** The gateway answers on OkHttp's threads; its results reach the screen through the main looper. */
    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun rows(screen: View): List<View> {
        val list = screen.findViewById<RecyclerView>(R.id.spay_lo_rv_cards)
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 1200)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun ticked(row: View) = row.findViewById<View>(R.id.spay_rics_iv_status).visibility == View.VISIBLE

    @Test
    fun bankPayGoesFromTheLoginToTheOrderWithThePayersCardsAndTheBanksPriorityCardOffered() {
        val (flow, login) = openBankPayLogin()
        val screen = returnFromLogin(flow, login, gateway.login(order))
        await { screen.findViewById<RecyclerView>(R.id.spay_lo_rv_cards).adapter!!.itemCount == 2 }

        assertTrue(SdkRegistry.metrics().contains(SdkRegistry.payScreenOpened))
        assertEquals("Launcher themes", screen.text(R.id.spay_lo_actv_merchant_name))
        assertTrue(screen.text(R.id.spay_lo_actv_amount), "199" in screen.text(R.id.spay_lo_actv_amount))
        val rows = rows(screen)
        assertEquals(listOf("Debit card", "Salary card"), rows.map { it.text(R.id.spay_rics_tv_card_title) })
        assertEquals("•• 1111", rows[0].text(R.id.spay_rics_tv_card_description))
        assertEquals(View.VISIBLE, rows[0].findViewById<View>(R.id.spay_sbcv_bonus).visibility)
        // The bank's priority card is the one offered.
        assertEquals(listOf(false, true), rows.map(::ticked))

        assertTrue(screen.findViewById<View>(R.id.spay_lo_mb_pay).isEnabled)
    }

    @Test
    fun aPaidOrderEndsTheFlowWithTheCardThePayerPicked() {
        gateway.acceptPayments()
        val (flow, login) = openBankPayLogin()
        val screen = returnFromLogin(flow, login, gateway.login(order))
        await { screen.findViewById<RecyclerView>(R.id.spay_lo_rv_cards).adapter!!.itemCount == 2 }

        rows(screen)[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, false), rows(screen).map(::ticked))
        screen.findViewById<View>(R.id.spay_lo_mb_pay).performClick()
        await { flow.isFinishing }

        assertEquals(mapOf("order-7" to "**** 1111"), gateway.paid.toMap())
        assertEquals(Activity.RESULT_OK, shadowOf(flow).resultCode)
        assertEquals("order-7", shadowOf(flow).resultIntent.getStringExtra(PaymentFragment.EXTRA_ORDER_ID))
    }

    @Test
    fun aLoginCodeTheGatewayDoesNotKnowShowsItsRefusalAndNoCards() {
        val (flow, login) = openBankPayLogin()
        val screen = returnFromLogin(flow, login, "code_forged")
        await { screen.findViewById<View>(R.id.spay_lo_actv_error).visibility == View.VISIBLE }

        assertEquals("The login code is not valid", screen.text(R.id.spay_lo_actv_error))
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.spay_lo_rv_cards).adapter!!.itemCount)
        assertFalse(screen.findViewById<View>(R.id.spay_lo_mb_pay).isEnabled)
        assertFalse(flow.isFinishing)
    }
}
