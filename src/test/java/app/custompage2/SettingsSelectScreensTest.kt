package app.custompage2

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation.ScreenNavigator
import app.testing.HiltHostActivity
import com.github.terrakok.cicerone.Cicerone
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import ru.cyleno.vaglauncher.R

/**
 * The home screens' selection, reached from the UI settings on the app's Hilt graph: a page added
 * there is listed, stored when the screen is left, and listed again when it is opened anew. A
 * second page is behind the custom-pages check, which without a signed-in user cannot grant it.
 */
@RunWith(AndroidJUnit4::class)
class SettingsSelectScreensTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun shown(host: HiltHostActivity): Fragment? = host.supportFragmentManager.findFragmentById(R.id.content)

    private fun list(fragment: Fragment): RecyclerView = fragment.requireView().findViewById(R.id.rv_items)

    private fun rowWithText(host: HiltHostActivity, text: String) = shown(host)?.view?.let { list(shown(host)!!) }?.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.txt_title)?.text == text }
    }

    private fun click(host: HiltHostActivity, text: String) {
        idleUntil { rowWithText(host, text) != null }
        rowWithText(host, text)!!.performClick()
    }

    private fun openSelection(host: HiltHostActivity): SettingsSelectScreensFragment {
        click(host, context.getString(R.string.settings_ui_select_screens))
        idleUntil { shown(host) is SettingsSelectScreensFragment }
        return shown(host) as SettingsSelectScreensFragment
    }

    private fun tapAdd(host: HiltHostActivity) =
        shown(host)!!.requireView().findViewById<ImageView>(R.id.btn_add_custom_page).performClick()

    @Test
    fun aPageAddedIsStoredOnLeavingAndListedWhenReopened() {
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, HiltHostActivity::class.java))
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        host.setContentView(FrameLayout(host).apply { id = R.id.content })
        val settings = settings.ui.SettingsFragment()
        host.supportFragmentManager.beginTransaction().add(R.id.content, settings).commitNow()
        Cicerone.create(settings.viewModel.router).getNavigatorHolder().setNavigator(ScreenNavigator(host))

        val selection = openSelection(host)
        idleUntil { rowWithText(host, context.getString(R.string.screen_clock)) != null }

        // The add button asks for the panels; two panels make "Page 1", listed and ticked.
        ShadowAlertDialog.reset()
        tapAdd(host)
        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).findViewById<android.view.View>(R.id.option_two_panels).performClick()
        idleUntil { rowWithText(host, "Page 1") != null }
        val added = selection.viewModel.screenState.value.items.filterIsInstance<settings.items.CustomPageUiItem>().single()
        assertTrue(added.isChecked)

        // Back stores the list and closes the screen.
        selection.requireView().findViewById<ImageView>(R.id.back).performClick()
        idleUntil { shown(host) is settings.ui.SettingsFragment }
        assertTrue(shown(host) is settings.ui.SettingsFragment)

        // Opened anew, the selection reads the page back from the database.
        val reopened = openSelection(host)
        idleUntil { rowWithText(host, "Page 1") != null }
        val listed = reopened.viewModel.screenState.value.items.filterIsInstance<settings.items.CustomPageUiItem>()
        assertEquals(listOf(added.pageId), listed.map { it.pageId })
        assertTrue(listed.single().isChecked)

        // A second page is asked of the custom-pages check; with no user it cannot grant it.
        ShadowToast.reset()
        tapAdd(host)
        idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals(context.getString(R.string.custom_page_paywall_check_failed), ShadowToast.getTextOfLatestToast())
        assertEquals(1, reopened.viewModel.screenState.value.items.filterIsInstance<settings.items.CustomPageUiItem>().size)
    }
}
