package app.payment2

import org.junit.Rule
import app.testing.BackendAccount
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.access.GrantResult
import app.pages.CustomPagesAccessGate
import app.payment.AvailableResult
import app.payment.DenyOutcome
import app.payment.EmptyFailure
import app.payment.ItemsFailure
import app.payment.LauncherOption
import app.payment.MessageFailure
import app.payment.ThrowableFailure
import app.payment.WallpaperOption
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The paid-feature checks against the backend stand-in, and the custom pages' paywall on them:
 * without a purchase the gate sends the user to the payment for the custom-pages feature; a
 * purchase that lists it opens the pages.
 */
@RunWith(AndroidJUnit4::class)
class PaidFeatureGateTest {
    @get:Rule val account = BackendAccount()
    private val payments by lazy { account.payments() }
    private val gate by lazy { CustomPagesAccessGate { payments } }

    @Before fun start() {
        account.signUp()
    }

    @Test fun paidFeaturesStayLockedWithoutAPurchase() = runBlocking {
        account.signIn().getOrThrow()

        assertEquals("customization_custom_pages", (payments.checkCustomizationAvailable(WallpaperOption.Pagination) as MessageFailure).message)
        assertEquals("send_track_info_to_dashboard", (payments.checkPaidFeatureAvailable(LauncherOption.SEND_TRACK_TO_DASHBOARD) as MessageFailure).message)
        assertSame(EmptyFailure.INSTANCE, payments.loadPurchases(refresh = true))
        assertEquals(GrantResult.Denied(DenyOutcome.NavigateToPayment("customization_custom_pages")), gate.checkAccess())
    }

    @Test fun anActivePurchaseUnlocksOnlyTheFeaturesItLists() = runBlocking {
        account.backend.grantPurchase("a@b.c", "premium", buildJsonObject { put("customization_custom_pages", JsonPrimitive(true)) })
        account.signIn().getOrThrow()

        assertSame(AvailableResult, payments.checkCustomizationAvailable(WallpaperOption.Pagination))
        assertTrue(payments.checkCustomizationAvailable(WallpaperOption.Wallpaper) is MessageFailure)
        assertEquals(1, (payments.loadPurchases(refresh = true) as ItemsFailure).items.size)
        assertEquals(GrantResult.Granted, gate.checkAccess())
    }

    @Test fun withoutASignedInUserTheCheckFails() = runBlocking {
        assertTrue(payments.checkCustomizationAvailable(WallpaperOption.Indicators) is ThrowableFailure)
        val result = gate.checkAccess()
        assertTrue(result is GrantResult.Denied && result.outcome is DenyOutcome.OpenBillingUrl)
    }
}
