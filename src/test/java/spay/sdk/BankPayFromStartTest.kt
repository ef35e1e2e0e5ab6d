package spay.sdk

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.coroutine3.UserDataAdapter
import app.indicators.IndicatorsFragment
import app.settings3.SettingsFragment
import app.testing.idleUntil
import app.testing.signInOnTheBackend
import app.update2.UpdateSourceUrl
import donations.DonationFragment
import id.BackendUrl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import ru.cyleno.vaglauncher.MainActivity
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.ui.CheckoutActivity
import spay.payment.PhoneAuthWebViewFragment
import stubs.backend.LauncherBackendStandIn
import stubs.update.UpdateServerStandIn

/**
 * From the start screen of a signed-in user buying a paid feature (settings, account, a product):
 * the checkout the launcher opens offers the bank-pay method, which opens the bank-pay SDK's flow
 * at its phone-number login page, loaded from the SDK's login stand on this machine.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
class BankPayFromStartTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val updates = UpdateServerStandIn()
    private val stand = "http://127.0.0.1:9/spay-login"
    private lateinit var backend: LauncherBackendStandIn
    private lateinit var userData: UserDataAdapter
    private var started: ActivityController<MainActivity>? = null

    @Before fun start() {
        System.setProperty(UpdateSourceUrl.PROPERTY, updates.baseUrl)
        System.setProperty(RedirectActivity.STAND_PROPERTY, stand)
        backend = LauncherBackendStandIn().also { System.setProperty(BackendUrl.PROPERTY, it.baseUrl) }
        userData = signInOnTheBackend(context)
        backend.addProduct("premium", "Premium", price = "299.00")
    }

    @After fun stop() {
        started?.pause()?.stop()?.destroy()
        runBlocking { userData.mutate(null) }
        backend.close()
        updates.close()
        System.clearProperty(BackendUrl.PROPERTY)
        System.clearProperty(UpdateSourceUrl.PROPERTY)
        System.clearProperty(RedirectActivity.STAND_PROPERTY)
    }

    private fun shown(activity: MainActivity): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.content)

    /** The checkout intent the main activity starts when the user buys the backend's product. */
    private fun buyFromStart(): Intent {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started = it }.get()
        idleUntil { (shown(activity) as? IndicatorsFragment)?.view != null }
        shown(activity)!!.requireView().findViewById<View>(R.id.iv_settings).performClick()
        idleUntil { (shown(activity) as? SettingsFragment)?.view != null }
        val account = context.getString(R.string.settings_root_account)
        fun row() = shown(activity)?.view?.findViewById<RecyclerView>(R.id.rv_items)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.txt_title)?.text == account }
        }
        idleUntil { row() != null }
        row()!!.performClick()
        idleUntil { (shown(activity) as? DonationFragment)?.viewModel?.state?.value?.uiItems?.isNotEmpty() == true }
        val donations = shown(activity) as DonationFragment
        donations.viewModel.onProductClick(donations.viewModel.state.value.uiItems.single())
        var checkout: Intent? = null
        idleUntil { checkout = shadowOf(activity).nextStartedActivityForResult?.intent; checkout != null }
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
