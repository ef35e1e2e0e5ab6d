package We

import android.content.ComponentName
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.coroutine.BooleanPreferenceItem
import app.prefs.SeatbeltIndicatorSetting
import app.settings.PagesConfig
import app.testing.HiltHostActivity
import app.testing.idleUntil
import indicator.PaidIndicators
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.cyleno.vaglauncher.R
import settings.items.CheckableUiItem

/**
 * The indicators settings (ScreenSpec 9) on the app's own Hilt graph: one switch a lamp of the
 * indicator pages. Changing one is the paid "manage indicators" customization: a user who bought it
 * flips the lamp's setting, anyone else's tap leaves it as it was.
 */
@RunWith(AndroidJUnit4::class)
class SettingsIndicatorsScreenTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private var paid: PaidIndicators? = null

    @After
    fun stop() {
        paid?.close()
    }

    private fun seatbeltShown(): Boolean = runBlocking {
        (SeatbeltIndicatorSetting.INSTANCE.readValue(PagesConfig(context)) as BooleanPreferenceItem).getBooleanValue()
    }

    /** Opens the screen and taps the seat-belt switch; returns the screen. */
    private fun tapSeatbelt(): SettingsIndicatorsFragment {
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, HiltHostActivity::class.java))
        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragmentFactory
            .instantiate(SettingsIndicatorsFragment::class.java.classLoader!!, "We.SettingsIndicatorsFragment")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val screen = fragment as SettingsIndicatorsFragment
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rv_items)
        idleUntil { list.childCount > 0 }
        assertEquals(ScaffoldDefaults.entries.size, screen.viewModel.state.value.uiItems.size)
        val title = context.getString(R.string.settings_indicator_seatbelt)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.txt_title)?.text == title }
        row.performClick()
        return screen
    }

    private fun seatbeltItem(screen: SettingsIndicatorsFragment): CheckableUiItem =
        screen.viewModel.state.value.uiItems.filterIsInstance<CheckableUiItem>()
            .first { it.itemId == ScaffoldDefaults.SEATBELT.ordinal }

    @Test
    fun aUserWhoBoughtTheCustomizationTurnsALampOff() {
        paid = PaidIndicators(context, "customization_manage_indicators")
        assertTrue(seatbeltShown())

        val screen = tapSeatbelt()

        idleUntil { !seatbeltShown() && !seatbeltItem(screen).isChecked }
        assertFalse(seatbeltShown())
        assertFalse(seatbeltItem(screen).isChecked)
    }

    @Test
    fun withoutTheCustomizationATapChangesNothing() {
        paid = PaidIndicators(context)
        assertTrue(seatbeltShown())

        val screen = tapSeatbelt()

        // The check answers, the screen stops loading, and the lamp stays on
        idleUntil { !screen.viewModel.state.value.isLoading && screen.viewModel.state.value.uiItems.isNotEmpty() }
        Thread.sleep(300)
        idleUntil { !screen.viewModel.state.value.isLoading }
        assertTrue(seatbeltShown())
        assertTrue(seatbeltItem(screen).isChecked)
    }
}
