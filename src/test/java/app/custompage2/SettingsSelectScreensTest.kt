package app.custompage2

import android.app.AlertDialog
import android.content.Context
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.coroutine3.UserDataAdapter
import app.testing.StartedLauncher
import app.testing.signInOnTheBackend
import id.BackendUrl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import ru.cyleno.vaglauncher.R
import stubs.backend.LauncherBackendStandIn

/**
 * The home screens' selection, from the start screen's gear through the UI settings: a page added
 * there is listed, stored when the screen is left, and listed again when it is opened anew. A
 * second page is behind the custom-pages check: without a signed-in user it cannot be granted, and
 * a user without the purchase meets the paywall.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
class SettingsSelectScreensTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private var backend: LauncherBackendStandIn? = null
    private var user: UserDataAdapter? = null
    private var launcher: StartedLauncher? = null

    /** The activity is destroyed, so no screen's composition (the purchase screen's) outlives the test. */
    @After
    fun stop() {
        launcher?.close()
        user?.let { runBlocking { it.mutate(null) } }
        backend?.close()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun start(): StartedLauncher = StartedLauncher().also { launcher = it }

    private fun openSelection(launcher: StartedLauncher): SettingsSelectScreensFragment {
        launcher.tapRow(context.getString(R.string.settings_ui_select_screens))
        return launcher.awaitScreen()
    }

    private fun tapAdd(launcher: StartedLauncher) =
        launcher.shown()!!.requireView().findViewById<ImageView>(R.id.btn_add_custom_page).performClick()

    /** A user registered on the backend stand-in and signed in, with no purchase. */
    private fun signInUnpaidUser() {
        backend = LauncherBackendStandIn().also { System.setProperty(BackendUrl.PROPERTY, it.baseUrl) }
        user = signInOnTheBackend(context)
    }

    /** The first page is free: the dialog's option [option] makes it. */
    private fun addFirstPage(launcher: StartedLauncher, option: Int) {
        ShadowAlertDialog.reset()
        tapAdd(launcher)
        launcher.await("the panels dialog") { ShadowAlertDialog.getLatestAlertDialog() != null }
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).findViewById<android.view.View>(option).performClick()
        launcher.await("Page 1 listed") { launcher.row("Page 1") != null }
    }

    @Test
    fun aSecondPageIsBehindThePaywallForAUserWithoutThePurchase() {
        signInUnpaidUser()
        val launcher = start()
        launcher.openSettings(context.getString(R.string.settings_ui))
        val selection = openSelection(launcher)
        addFirstPage(launcher, R.id.option_one_panel)

        tapAdd(launcher)
        launcher.await("the purchase screen") { launcher.shown() is donations.DonationFragment }
        assertTrue(launcher.shown() is donations.DonationFragment)
        assertEquals(1, selection.viewModel.screenState.value.items.filterIsInstance<settings.items.CustomPageUiItem>().size)
    }

    @Test
    fun aPageAddedIsStoredOnLeavingAndListedWhenReopened() {
        val launcher = start()
        launcher.openSettings(context.getString(R.string.settings_ui))

        val selection = openSelection(launcher)
        launcher.await("the clock listed") { launcher.row(context.getString(R.string.screen_clock)) != null }

        // The add button asks for the panels; two panels make "Page 1", listed and ticked.
        addFirstPage(launcher, R.id.option_two_panels)
        val added = selection.viewModel.screenState.value.items.filterIsInstance<settings.items.CustomPageUiItem>().single()
        assertTrue(added.isChecked)

        // Back stores the list and closes the screen.
        selection.requireView().findViewById<ImageView>(R.id.back).performClick()
        launcher.await("the UI settings") { launcher.shown() is settings.ui.SettingsFragment }

        // Opened anew, the selection reads the page back from the database.
        val reopened = openSelection(launcher)
        launcher.await("Page 1 listed") { launcher.row("Page 1") != null }
        val listed = reopened.viewModel.screenState.value.items.filterIsInstance<settings.items.CustomPageUiItem>()
        assertEquals(listOf(added.pageId), listed.map { it.pageId })
        assertTrue(listed.single().isChecked)

        // A second page is asked of the custom-pages check; with no user it cannot grant it.
        ShadowToast.reset()
        tapAdd(launcher)
        launcher.await("the toast") { ShadowToast.getLatestToast() != null }
        assertEquals(context.getString(R.string.custom_page_paywall_check_failed), ShadowToast.getTextOfLatestToast())
        assertEquals(1, reopened.viewModel.screenState.value.items.filterIsInstance<settings.items.CustomPageUiItem>().size)
    }
}
