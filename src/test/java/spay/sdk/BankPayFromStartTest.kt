package spay.sdk

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.testing.LauncherFromStart
import app.testing.idleUntil
import app.testing.signInOnTheBackend
import donations.DonationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.ui.CheckoutActivity
import spay.payment.PhoneAuthWebViewFragment

/**
 * From the start screen of a signed-in user buying a paid feature (settings, account, a product):
 * the checkout the launcher opens offers the bank-pay method, which opens the bank-pay SDK's flow
 * at its phone-number login page, loaded from the SDK's login stand on this machine.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
class BankPayFromStartTest {
    @get:Rule val launcher = LauncherFromStart()
    private val stand = "http://127.0.0.1:9/spay-login"

    @Before fun start() {
        System.setProperty(RedirectActivity.STAND_PROPERTY, stand)
        signInOnTheBackend(launcher.context)
        launcher.backend.addProduct("premium", "Premium", price = "299.00")
    }

    @After fun stop() {
        System.clearProperty(RedirectActivity.STAND_PROPERTY)
    }

    /** The checkout intent the main activity starts when the user buys the backend's product. */
    private fun buyFromStart(): Intent {
        launcher.openTheAccountRow()
        fun donations() = launcher.shown() as? DonationFragment
        launcher.await("the products") { donations()?.viewModel?.state?.value?.uiItems?.isNotEmpty() == true }
        donations()!!.viewModel.onProductClick(donations()!!.viewModel.state.value.uiItems.single())
        var checkout: Intent? = null
        launcher.await("the checkout") { checkout = shadowOf(launcher.activity).nextStartedActivityForResult?.intent; checkout != null }
        return checkout!!
    }

    @Test fun bankPayInTheCheckoutOfAPaidFeatureOpensTheSdkLogin() {
        val intent = buyFromStart()
        assertEquals(CheckoutActivity::class.java.name, intent.component!!.className)

        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, intent).setup().get()
        checkout.window.decorView.findViewWithTag<View>(PaymentMethodType.SBERBANK).performClick()
        val bankPay = shadowOf(checkout).nextStartedActivityForResult.intent
        assertEquals(RedirectActivity::class.java.name, bankPay.component!!.className)

        val flow = Robolectric.buildActivity(RedirectActivity::class.java, bankPay).setup().get()
        fun loginPage() = (flow.supportFragmentManager.findFragmentByTag(RedirectActivity.TAG_LOGIN) as? PhoneAuthWebViewFragment)
            ?.view?.findViewById<WebView>(R.id.spay_slpnavwv_wv)
        idleUntil { loginPage()?.let { shadowOf(it).lastLoadedUrl } != null }
        assertEquals(stand, shadowOf(loginPage()!!).lastLoadedUrl)
    }
}
