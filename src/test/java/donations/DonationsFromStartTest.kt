package donations

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.testing.LauncherFromStart
import app.testing.signInOnTheBackend
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters

/**
 * From the start screen of a signed-in user: the gear, then the settings root's account row open
 * the donations screen, which lists the products the backend sells; a tap on one opens the
 * checkout with its price. The products are asked for with the stored session, whose expired
 * token is refreshed once on the way.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
class DonationsFromStartTest {
    @get:Rule val launcher = LauncherFromStart()

    @Before fun start() {
        signInOnTheBackend(launcher.context)
        launcher.backend.addProduct("premium", "Premium", price = "299.00")
    }

    private fun openTheProducts(): DonationFragment {
        launcher.openTheAccountRow()
        launcher.await("the products") { (launcher.shown() as? DonationFragment)?.viewModel?.state?.value?.uiItems?.isNotEmpty() == true }
        return launcher.shown() as DonationFragment
    }

    @Test fun theAccountRowOfASignedInUserListsTheProductsAndATapOpensTheCheckout() {
        val donations = openTheProducts()
        val state = donations.viewModel.state.value
        assertFalse(state.isError)
        assertEquals(listOf("Premium"), state.uiItems.map { it.name })

        donations.viewModel.onProductClick(state.uiItems.single())
        var checkout: android.content.Intent? = null
        launcher.await("the checkout") { checkout = shadowOf(launcher.activity).nextStartedActivityForResult?.intent; checkout != null }
        @Suppress("DEPRECATION")
        val parameters = checkout!!.getSerializableExtra("ru.evtatia.sdk.kassa.payments.extra.PAYMENT_PARAMETERS") as PaymentParameters
        assertEquals(BigDecimal("299.00"), parameters.amount.value)
        assertEquals("Premium", parameters.title)
    }

    @Test fun anExpiredTokenIsRefreshedOnceAndTheProductsStillList() {
        launcher.backend.expireAccessTokens()
        assertEquals(listOf("Premium"), openTheProducts().viewModel.state.value.uiItems.map { it.name })
        assertEquals(1, launcher.backend.refreshCalls.get())
    }
}
