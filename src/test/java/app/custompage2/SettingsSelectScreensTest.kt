package app.custompage2

import android.app.AlertDialog
import android.widget.ImageView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.testing.LauncherFromStart
import app.testing.signInOnTheBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import ru.cyleno.vaglauncher.R

/**
 * The home screens' selection, from the start screen's gear through the UI settings: a page added
 * there is listed, stored when the screen is left, and listed again when it is opened anew. A
 * second page is behind the custom-pages check: without a signed-in user it cannot be granted, and
 * a user without the purchase meets the paywall.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
class SettingsSelectScreensTest {

    @get:Rule val launcher = LauncherFromStart()

    /** The gear, then the UI settings. */
    private fun openTheUiSettings() {
        launcher.start()
        launcher.openSettings(launcher.text(R.string.settings_ui))
    }

    private fun openSelection(): SettingsSelectScreensFragment {
        launcher.clickRow(launcher.text(R.string.settings_ui_select_screens))
        return launcher.awaitScreen()
    }

    private fun tapAdd() =
        launcher.shown()!!.requireView().findViewById<ImageView>(R.id.btn_add_custom_page).performClick()

    /** The first page is free: the dialog's option [option] makes it. */
    private fun addFirstPage(option: Int) {
        ShadowAlertDialog.reset()
        tapAdd()
        launcher.await("the panels dialog") { ShadowAlertDialog.getLatestAlertDialog() != null }
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).findViewById<android.view.View>(option).performClick()
        launcher.await("Page 1 listed") { launcher.row("Page 1") != null }
    }

    @Test
    fun aSecondPageIsBehindThePaywallForAUserWithoutThePurchase() {
        // A user registered on the backend stand-in and signed in, with no purchase.
        signInOnTheBackend(launcher.context)
        openTheUiSettings()
        val selection = openSelection()
        addFirstPage(R.id.option_one_panel)

        tapAdd()
        launcher.await("the purchase screen") { launcher.shown() is donations.DonationFragment }
        assertTrue(launcher.shown() is donations.DonationFragment)
        assertEquals(1, selection.viewModel.screenState.value.items.filterIsInstance<settings.items.CustomPageUiItem>().size)
    }

    @Test
    fun aPageAddedIsStoredOnLeavingAndListedWhenReopened() {
        openTheUiSettings()

        val selection = openSelection()
        launcher.await("the clock listed") { launcher.row(launcher.text(R.string.screen_clock)) != null }

        // The add button asks for the panels; two panels make "Page 1", listed and ticked.
        addFirstPage(R.id.option_two_panels)
        val added = selection.viewModel.screenState.value.items.filterIsInstance<settings.items.CustomPageUiItem>().single()
        assertTrue(added.isChecked)

        // Back stores the list and closes the screen.
        selection.requireView().findViewById<ImageView>(R.id.back).performClick()
        launcher.await("the UI settings") { launcher.shown() is settings.ui.SettingsFragment }

        // Opened anew, the selection reads the page back from the database.
        val reopened = openSelection()
        launcher.await("Page 1 listed") { launcher.row("Page 1") != null }
        val listed = reopened.viewModel.screenState.value.items.filterIsInstance<settings.items.CustomPageUiItem>()
        assertEquals(listOf(added.pageId), listed.map { it.pageId })
        assertTrue(listed.single().isChecked)

        // A second page is asked of the custom-pages check; with no user it cannot grant it.
        ShadowToast.reset()
        tapAdd()
        launcher.await("the toast") { ShadowToast.getLatestToast() != null }
        assertEquals(launcher.text(R.string.custom_page_paywall_check_failed), ShadowToast.getTextOfLatestToast())
        assertEquals(1, reopened.viewModel.screenState.value.items.filterIsInstance<settings.items.CustomPageUiItem>().size)
    }
}
