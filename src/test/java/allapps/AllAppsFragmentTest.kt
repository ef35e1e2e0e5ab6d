package allapps

import app.evverio.DialogClickListener
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.provider.Settings
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.testing.LauncherFromStart
import app.testing.installLauncherApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.cyleno.vaglauncher.R

/**
 * All apps from the start: with the UI settings' "all apps" choice on, the apps button of the
 * start screen's first page opens the grid of the launcher apps installed in the package manager,
 * a tap starts the app through the router, and the long-press option opens the app's system details.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
class AllAppsFragmentTest {

    @get:Rule val launcher = LauncherFromStart()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun listsTheInstalledAppsAndATapStartsOne() {
        installLauncherApp(context, "com.example.radio", "Radio")
        installLauncherApp(context, "com.example.maps", "Maps")
        // The UI settings' toggle between the favourites menu and all apps.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("navigate_to_all_apss", true).commit()
        launcher.start()
        launcher.tapTheAppsButton()
        val fragment = launcher.awaitScreen<AllAppsFragment>()
        val activity = launcher.activity

        val grid = fragment.binding.rvApplications
        launcher.await("two apps listed") { grid.adapter?.itemCount == 2 && grid.childCount == 2 }
        val titles = (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
        assertEquals(listOf("Maps", "Radio"), titles)

        grid.getChildAt(1).performClick()
        launcher.await("the app started") { shadowOf(activity).peekNextStartedActivity() != null }
        val launch = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, launch.action)
        assertEquals("com.example.radio", launch.component?.packageName ?: launch.`package`)

        // A long press offers the app's details, which open the system's app info screen.
        grid.getChildAt(0).performLongClick()
        launcher.await("the options offered") { fragment.viewModel.state.value.selectedApp == null }
        DialogClickListener(fragment, fragment.viewModel.state.value.uiItems[0], fragment.viewModel.screenStateLazy.value)
            .onClick(android.app.AlertDialog.Builder(activity).create(), 0)
        launcher.await("the details opened") { shadowOf(activity).peekNextStartedActivity() != null }
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
        assertEquals("package:com.example.maps", details.dataString)
        assertTrue(fragment.isResumed)
    }
}
