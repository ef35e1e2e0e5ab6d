package app.settings3

import android.preference.PreferenceManager
import android.util.TypedValue
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.launcher.UiConfigurationSnapshot
import app.launcher.UiThemeHolder
import app.testing.LauncherFromStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.cyleno.vaglauncher.R

/**
 * From MainActivity, the settings root's "Interface" row, the UI settings' "Style" link, and a car
 * chosen there: it is stored as the style, and the launcher recreates itself in the brand theme
 * that style picks (the Audi TT's red).
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
class SettingsRootNavigationTest {
    @get:Rule val launcher = LauncherFromStart()

    /** The holder outlives the test's app: the next test starts from the unloaded default again. */
    @After
    fun resetTheme() {
        UiThemeHolder.defaultConfig.value = UiConfigurationSnapshot(1f, R.style.Theme_VagComfortable_VW_Jetta, false)
    }

    /** The car tile named [name] of the style screen (its rows name cars, not titles: not LauncherFromStart's clickRow). */
    private fun car(name: String) = launcher.shown()?.view?.findViewById<RecyclerView>(R.id.rv_items)?.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.txt_car_name)?.text == name }
    }

    private fun primaryColour(): Int =
        TypedValue().also { launcher.activity.theme.resolveAttribute(R.attr.colorPrimary, it, true) }.data

    @Test
    fun aCarChosenOnTheStyleScreenRecreatesTheLauncherInItsTheme() = with(launcher) {
        openTheSettingsRow(text(R.string.settings_ui))
        clickRow(text(R.string.settings_ui_style))
        await("the style screen's cars") { shown() is app.carselection.SettingsFragment && car("AUDI TT") != null }
        val before = activity

        car("AUDI TT")!!.performClick()

        await("MainActivity recreated in the Audi theme") { activity !== before && primaryColour() == 0xFFB71C1C.toInt() }
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(context).getInt("prefs.style", -1))
    }
}
