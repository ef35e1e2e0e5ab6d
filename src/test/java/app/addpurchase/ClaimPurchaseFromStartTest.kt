package app.addpurchase

import app.testing.signInOnTheScreen
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.profile.UserProfileFragment
import app.testing.LauncherFromStart
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ru.cyleno.vaglauncher.R

/**
 * From MainActivity: signed in, the profile's add-purchase screen claims an order the store knows
 * by its number; the backend grants the purchase and the screen says so.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
class ClaimPurchaseFromStartTest {
    @get:Rule val launcher = LauncherFromStart()

    @Test fun anOrderTheStoreKnowsBecomesThePurchase() = with(launcher) {
        registerOnTheBackend()
        backend.addProduct("premium", "Premium")
        backend.addStoreOrder("rustore", "A1", "premium")
        openTheAccountRow()
        signInOnTheScreen()
        await("the profile") { shown() is UserProfileFragment && shows("a@b.c") }
        click(text(R.string.feature_profile_ui_add_purchase))
        await("the claim form") { shown() is AddPurchaseFragment && shows(text(R.string.feature_profile_ui_add_purchase_order_id_hint)) }

        click("rustore")
        type(text(R.string.feature_profile_ui_add_purchase_order_id_hint), "A1")
        // The screen's intents run on the io dispatcher, each on its own: the form shows both
        // before the submit reads them.
        await("the order filled in") { selected("rustore") && shows("A1") }
        click(text(R.string.feature_profile_ui_add_purchase))
        await("the claim") { backend.user("a@b.c")!!.purchases.isNotEmpty() && ShadowToast.getTextOfLatestToast() != null }

        assertEquals(1, backend.user("a@b.c")!!.purchases.size)
        assertEquals("Purchase claimed", ShadowToast.getTextOfLatestToast())
    }
}
