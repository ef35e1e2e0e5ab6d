package allapps

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.launcher.actions.ScreenSpec
import app.navigation.ScreenNavigator
import app.testing.HiltHostActivity
import app.testing.idleUntil
import app.testing.installLauncherApp
import com.github.terrakok.cicerone.Cicerone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.cyleno.vaglauncher.R

/**
 * All apps (ScreenSpec 0) over the app's Hilt graph: the grid lists the launcher apps installed in
 * the package manager, a tap starts the app through the router, and the long-press option opens
 * the app's system details.
 */
@RunWith(AndroidJUnit4::class)
class AllAppsFragmentTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun listsTheInstalledAppsAndATapStartsOne() {
        installLauncherApp(context, "com.example.radio", "Radio")
        installLauncherApp(context, "com.example.maps", "Maps")
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, HiltHostActivity::class.java))
        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        val fragment = ScreenSpec(0).createFragment(activity.supportFragmentManager.fragmentFactory) as AllAppsFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The same router the fragment's view model holds, with the launcher's navigator on it.
        Cicerone.create(fragment.viewModel.router).getNavigatorHolder().setNavigator(ScreenNavigator(activity))
        // The package receiver's reload, as after an install.
        runBlocking { fragment.viewModel.applicationsProvider.refresh() }

        val grid = fragment.binding.rvApplications
        idleUntil { grid.adapter?.itemCount == 2 && grid.childCount == 2 }
        val titles = (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
        assertEquals(listOf("Maps", "Radio"), titles)

        grid.getChildAt(1).performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val launch = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, launch.action)
        assertEquals("com.example.radio", launch.component?.packageName ?: launch.`package`)

        // A long press offers the app's details, which open the system's app info screen.
        grid.getChildAt(0).performLongClick()
        idleUntil { fragment.viewModel.state.value.selectedApp == null }
        AppOptionClickListener(fragment, fragment.viewModel.state.value.uiItems[0], fragment.viewModel.screenStateLazy.value)
            .onClick(android.app.AlertDialog.Builder(activity).create(), 0)
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
        assertEquals("package:com.example.maps", details.dataString)
        assertTrue(fragment.isResumed)
    }
}
