package settings.carinfo

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.preference.PreferenceManager
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.launcher.actions.ScreenSpec
import app.navigation.ScreenNavigator
import app.settings3.SettingsFragment
import app.testing.HiltHostActivity
import app.testing.idleUntil
import com.github.terrakok.cicerone.Cicerone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import ru.cyleno.vaglauncher.R

/**
 * The car-info screen (ScreenSpec 6) from the settings root, on the app's own Hilt graph: the
 * make picked in its dialog is stored by ordinal under "prefs_car_brand" and shown in the row.
 */
@RunWith(AndroidJUnit4::class)
// Tall enough that the root's "Car" row is laid out without scrolling.
@Config(qualifiers = "w800dp-h1600dp")
class CarInfoScreenTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    // Read straight from the preferences: a second SettingsStore would cache its first read for good.
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    private fun list(fragment: Fragment): RecyclerView = fragment.requireView().findViewById(R.id.rv_items)

    private fun shown(host: HiltHostActivity): Fragment? = host.supportFragmentManager.findFragmentById(R.id.content)

    private fun rowWithTitle(list: RecyclerView, text: String) = (0 until list.childCount)
        .map { list.getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(R.id.txt_title)?.text == text }

    private fun brandText(host: HiltHostActivity): String? =
        shown(host)?.view?.findViewById<TextView>(R.id.txt_car_brand)?.text?.toString()

    @Test
    fun aMakePickedOnTheCarScreenIsStoredAndShown() {
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, HiltHostActivity::class.java))
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        host.setContentView(FrameLayout(host).apply { id = R.id.content })
        val root = SettingsFragment()
        host.supportFragmentManager.beginTransaction().add(R.id.content, root).commitNow()
        Cicerone.create(root.viewModel.router).getNavigatorHolder().setNavigator(ScreenNavigator(host))

        val carTitle = context.getString(R.string.settings_root_car_info)
        idleUntil { rowWithTitle(list(root), carTitle) != null }
        rowWithTitle(list(root), carTitle)!!.performClick()
        idleUntil { shown(host) is CarInfoFragment && brandText(host) != null }
        assertTrue(shown(host) is CarInfoFragment)
        // No make stored yet: the row asks for one.
        assertEquals(context.getString(R.string.settings_car_info_select), brandText(host))

        shown(host)!!.requireView().findViewById<android.view.View>(R.id.brand_container).performClick()
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        shadowOf(dialog).clickOnItem(2)

        idleUntil { brandText(host) == "AUDI" }
        assertEquals("AUDI", brandText(host))
        assertEquals(2, prefs.getInt("prefs_car_brand", -1))
    }

    @Test
    fun aTankVolumeSetOnTheCarScreenIsStoredInLitres() {
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, HiltHostActivity::class.java))
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        host.setContentView(FrameLayout(host).apply { id = R.id.content })
        val screen = ScreenSpec(6).createFragment(host.supportFragmentManager.fragmentFactory)
        host.supportFragmentManager.beginTransaction().add(R.id.content, screen).commitNow()
        idleUntil { brandText(host) != null }

        // The bar counts from 30 litres: with nothing stored it shows the default 55 l.
        val bar = screen.requireView().findViewById<SeekBar>(R.id.sb_fuel_tank)
        assertEquals(25, bar.progress)
        bar.progress = 40
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)

        idleUntil { prefs.getInt("prefs_fuel_volume", -1) == 70 }
        assertEquals(70, prefs.getInt("prefs_fuel_volume", -1))
        idleUntil { screen.requireView().findViewById<TextView>(R.id.txt_fuel_volume).text.startsWith("70 ") }
        assertTrue(screen.requireView().findViewById<TextView>(R.id.txt_fuel_volume).text.startsWith("70 "))
    }
}
