package app.ui2

import android.content.Context
import android.preference.PreferenceManager
import android.util.Base64
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.indicators.IndicatorsFragment
import app.launcher.actions.ScreenSpec
import app.settings.wallpaper.SettingsDefaultWallpaperUiItem
import app.settings.wallpaper.SettingsWallpaperUiItem
import app.testing.idleUntil
import app.update2.UpdateSourceUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import ru.cyleno.vaglauncher.MainActivity
import ru.cyleno.vaglauncher.R
import stubs.wallpapers.WallpapersStandIn

/**
 * The wallpapers screen as the UI settings open it, in the HOME activity on the app's own Hilt
 * graph, with the launcher service's wallpapers from a stand-in: a free wallpaper tapped is stored
 * as the background and MainActivity's background follows it (the bundled picture chosen again
 * clears it); a paid one stays behind the paywall while nobody has bought it.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
class WallpapersScreenTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val wallpapers = WallpapersStandIn()
    private val picture = Base64.decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==",
        Base64.DEFAULT,
    )
    private val free = WallpapersStandIn.Wallpaper("w1", "forest.png", false, picture)
    private val paid = WallpapersStandIn.Wallpaper("w2", "sunset.png", true, picture)
    private var started: ActivityController<MainActivity>? = null

    @Before
    fun pointAtStandIn() {
        System.setProperty(UpdateSourceUrl.PROPERTY, wallpapers.baseUrl)
        wallpapers.publish(free)
        wallpapers.publish(paid)
    }

    @After
    fun stop() {
        started?.pause()?.stop()?.destroy()
        System.clearProperty(UpdateSourceUrl.PROPERTY)
        wallpapers.close()
    }

    private fun MainActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.content)

    private fun storedBackground(): String? =
        PreferenceManager.getDefaultSharedPreferences(context).getString("custom_bg_image_uri", null)

    private fun rows(fragment: Fragment?): RecyclerView? = fragment?.view?.findViewById(R.id.rv_items)

    /** From the start screen to the UI settings, then their wallpapers link. */
    private fun openWallpapers(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started = it }.get()
        idleUntil { activity.shown() is IndicatorsFragment }
        assertTrue(activity.shown() is IndicatorsFragment)
        activity.appLauncher.router.navigateTo(ScreenSpec(16))
        val title = context.getString(R.string.settings_select_wallpaper)
        fun link() = rows(activity.shown())?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.txt_title)?.text == title }
        }
        idleUntil { activity.shown() is settings.ui.SettingsFragment && link() != null }
        link()!!.performClick()
        // The bundled picture and the two wallpapers of the service.
        idleUntil { activity.shown() is WallpapersFragment && rows(activity.shown())?.childCount == 3 }
        assertEquals(3, rows(activity.shown())?.childCount)
        return activity
    }

    @Test
    fun aWallpaperChosenInTheSettingsIsStoredAndBecomesTheBackground() {
        val activity = openWallpapers()
        val background = activity.findViewById<ImageView>(R.id.iv_bg)
        val bundled = background.drawable
        assertNull(storedBackground())

        rows(activity.shown())!!.getChildAt(1).performClick()
        val viewModel = (activity.shown() as WallpapersFragment).viewModel
        fun selected() = viewModel.state.value.uiItems.filterIsInstance<SettingsWallpaperUiItem>().filter { it.isSelected }
        // The rows are bound again from the new state: the bundled picture's mark is gone.
        fun bundledRowMarked() = rows(activity.shown())!!.getChildAt(0).findViewById<View>(R.id.divider).isVisible
        idleUntil {
            storedBackground() == wallpapers.urlOf(free) && background.drawable !== bundled && selected().isNotEmpty() &&
                !bundledRowMarked()
        }
        assertEquals(wallpapers.urlOf(free), storedBackground())
        assertTrue(background.drawable !== bundled)

        val items = viewModel.state.value.uiItems
        assertEquals(listOf("w1"), selected().map { it.id })
        assertTrue(items.filterIsInstance<SettingsDefaultWallpaperUiItem>().none { it.isSelected })
        assertFalse(bundledRowMarked())

        // The bundled picture chosen again clears the stored background.
        rows(activity.shown())!!.getChildAt(0).performClick()
        fun bundledSelected() = viewModel.state.value.uiItems.filterIsInstance<SettingsDefaultWallpaperUiItem>().single().isSelected
        idleUntil { storedBackground() == null && bundledSelected() }
        assertNull(storedBackground())
        assertTrue(bundledSelected())
    }

    @Test
    fun aPaidWallpaperIsNotAppliedWithoutItsPurchase() {
        val activity = openWallpapers()
        val viewModel = (activity.shown() as WallpapersFragment).viewModel

        rows(activity.shown())!!.getChildAt(2).performClick()
        // The paywall is asked while the loading view shows.
        assertTrue(viewModel.state.value.isLoading)
        idleUntil { !viewModel.state.value.isLoading }
        assertTrue(!viewModel.state.value.isLoading)

        assertNull(storedBackground())
        val items = viewModel.state.value.uiItems
        assertTrue(items.filterIsInstance<SettingsWallpaperUiItem>().none { it.isSelected })
        assertTrue(items.filterIsInstance<SettingsDefaultWallpaperUiItem>().single().isSelected)
    }
}
