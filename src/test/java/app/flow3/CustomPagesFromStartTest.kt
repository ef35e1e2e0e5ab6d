package app.flow3

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.custompage2.SettingsSelectScreensFragment
import app.indicators.IndicatorsFragment
import app.testing.LauncherFromStart
import app.testing.click
import app.testing.installLauncherApp
import app.testing.showing
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import ru.cyleno.vaglauncher.R

/**
 * Custom home pages from the start: a page made in the UI settings' screen selection shows on the
 * start screen's pager, where its panels take blocks: the applications block shows the apps picked
 * for it, and a tap on one starts it.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
class CustomPagesFromStartTest {

    @get:Rule val launcher = LauncherFromStart()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val addBlock get() = context.getString(R.string.custom_page_add_block)

    /**
     * The gear, the UI settings, the screen selection's add button with two panels; then the HOME
     * key, and the start screen's back arrow to its last page, the new one.
     */
    private fun newPageOnTheStartScreen(): CustomPageFragment {
        launcher.start()
        launcher.openSettings(context.getString(R.string.settings_ui), context.getString(R.string.settings_ui_select_screens))
        val selection = launcher.awaitScreen<SettingsSelectScreensFragment>()
        ShadowAlertDialog.reset()
        selection.requireView().findViewById<ImageView>(R.id.btn_add_custom_page).performClick()
        launcher.await("the panels dialog") { ShadowAlertDialog.getLatestAlertDialog() != null }
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).findViewById<View>(R.id.option_two_panels).performClick()
        launcher.await("Page 1 listed") { launcher.row("Page 1") != null }
        selection.requireView().findViewById<ImageView>(R.id.back).performClick()
        launcher.await("the UI settings") { launcher.shown() is settings.ui.SettingsFragment }

        launcher.pressHome()
        val home = launcher.awaitScreen<IndicatorsFragment>()
        launcher.await("the new page among the pages") { home.viewModel.pages.value.any { it is app.pages.CustomIndicatorPage } }
        home.requireView().findViewById<View>(R.id.prev_arrow).performClick()
        fun page() = home.childFragmentManager.fragments.filterIsInstance<CustomPageFragment>().firstOrNull { it.isResumed }
        launcher.await("the page's two empty panels") { page()?.view?.let { launcher.semanticsOf(page()!!).showing(addBlock).size } == 2 }
        return page()!!
    }

    @Test
    fun aPageMadeInTheSettingsShowsOnTheStartScreenWithItsBlocks() {
        installLauncherApp(context, "com.example.radio", "Radio")
        val page = newPageOnTheStartScreen()

        // The first panel's picker: the applications block, set up with the app picked in it.
        launcher.semanticsOf(page).click(addBlock, 0)
        val apps = context.getString(R.string.custom_page_block_apps_title)
        launcher.await("the block picker") { launcher.semanticsOf(page).showing(apps).isNotEmpty() }
        launcher.semanticsOf(page).click(apps)
        launcher.await("the installed apps") { launcher.semanticsOf(page).showing("Radio").isNotEmpty() }
        launcher.semanticsOf(page).click("Radio")
        val done = context.getString(R.string.custom_page_block_apps_done)
        launcher.semanticsOf(page).click(done)

        // The panel shows the block: the app, which a tap starts; the other panel stays empty.
        launcher.await("the block shown") {
            launcher.semanticsOf(page).let { it.showing(done).isEmpty() && it.showing("Radio").isNotEmpty() && it.showing(addBlock).size == 1 }
        }
        launcher.semanticsOf(page).click("Radio")
        launcher.await("the app started") { shadowOf(launcher.activity).peekNextStartedActivity() != null }
        assertEquals("com.example.radio", shadowOf(launcher.activity).nextStartedActivity.`package`)
    }
}
