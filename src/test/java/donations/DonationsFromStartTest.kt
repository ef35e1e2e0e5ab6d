package donations

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.coroutine3.UserDataAdapter
import app.indicators.IndicatorsFragment
import app.settings3.SettingsFragment
import app.update2.UpdateSourceUrl
import id.BackendUrl
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import app.testing.idleUntil
import app.testing.signInOnTheBackend
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import ru.cyleno.vaglauncher.MainActivity
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import stubs.backend.LauncherBackendStandIn
import stubs.update.UpdateServerStandIn

/**
 * From the start screen of a signed-in user: the gear, then the settings root's account row open
 * the donations screen, which lists the products the backend sells; a tap on one opens the
 * checkout with its price. The products are asked for with the stored session, whose expired
 * token is refreshed once on the way.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
class DonationsFromStartTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val updates = UpdateServerStandIn()
    private lateinit var backend: LauncherBackendStandIn
    private lateinit var userData: UserDataAdapter
    private var started: ActivityController<MainActivity>? = null

    @Before fun start() {
        System.setProperty(UpdateSourceUrl.PROPERTY, updates.baseUrl)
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
    }


    private fun shown(activity: MainActivity): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.content)

    private fun openTheProducts(): MainActivity {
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
        return activity
    }

    @Test fun theAccountRowOfASignedInUserListsTheProductsAndATapOpensTheCheckout() {
        val activity = openTheProducts()

        val donations = shown(activity) as DonationFragment
        val state = donations.viewModel.state.value
        assertFalse(state.isError)
        assertEquals(listOf("Premium"), state.uiItems.map { it.name })

        donations.viewModel.onProductClick(state.uiItems.single())
        var checkout: android.content.Intent? = null
        idleUntil { checkout = shadowOf(activity).nextStartedActivityForResult?.intent; checkout != null }
        @Suppress("DEPRECATION")
        val parameters = checkout!!.getSerializableExtra("ru.evtatia.sdk.kassa.payments.extra.PAYMENT_PARAMETERS") as PaymentParameters
        assertEquals(BigDecimal("299.00"), parameters.amount.value)
        assertEquals("Premium", parameters.title)
    }

    @Test fun anExpiredTokenIsRefreshedOnceAndTheProductsStillList() {
        backend.expireAccessTokens()
        val activity = openTheProducts()

        assertEquals(listOf("Premium"), (shown(activity) as DonationFragment).viewModel.state.value.uiItems.map { it.name })
        assertEquals(1, backend.refreshCalls.get())
    }
}
