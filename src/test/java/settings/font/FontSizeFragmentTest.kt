package settings.font

import android.preference.PreferenceManager
import android.view.View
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
 * From MainActivity, the UI settings' font size: 120% is stored under "font_scale" and the
 * launcher recreates itself at that scale.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
class FontSizeFragmentTest {
    @get:Rule val launcher = LauncherFromStart()

    /** The holder outlives the test's app: the next test starts from the unloaded default again. */
    @After
    fun resetScale() {
        UiThemeHolder.defaultConfig.value = UiConfigurationSnapshot(1f, R.style.Theme_VagComfortable_VW_Jetta, false)
    }

    @Test
    fun choosing120PercentRecreatesTheLauncherAtThatScale() = with(launcher) {
        openTheSettingsRow(text(R.string.settings_ui))
        clickRow(text(R.string.settings_font_size))
        await("the font sizes") { (shown() as? FontSizeFragment)?.view != null }
        val before = activity

        shown()!!.requireView().findViewById<View>(R.id.font_size_120).performClick()

        await("MainActivity recreated at 120%") { activity !== before && activity.resources.configuration.fontScale == 1.2f }
        assertEquals(1.2f, PreferenceManager.getDefaultSharedPreferences(context).getFloat("font_scale", 0f))
    }
}
