package donations

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.testing.LauncherFromStart
import app.testing.signInOnTheBackend
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * From the start screen of a signed-in user: the gear, then the settings root's account row open
 * the donations screen, which asks the backend for its products with the stored session, whose
 * expired token is refreshed once on the way (buying one: CheckoutFromStartTest).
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

    @Test fun anExpiredTokenIsRefreshedOnceAndTheProductsStillList() {
        launcher.backend.expireAccessTokens()
        assertEquals(listOf("Premium"), openTheProducts().viewModel.state.value.uiItems.map { it.name })
        assertEquals(1, launcher.backend.refreshCalls.get())
    }
}
