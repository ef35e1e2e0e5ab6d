package We

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.coroutine.BooleanPreferenceItem
import app.indicators.IndicatorsFragment
import app.prefs.SeatbeltIndicatorSetting
import app.settings.PagesConfig
import app.testing.LauncherFromStart
import app.testing.signInOnTheBackend
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.cyleno.vaglauncher.R
import vehicle.display.CarEvent
import vehicle.display.ChargeStatus
import vehicle.display.LowFuel

/**
 * From MainActivity, the UI settings' indicators (ScreenSpec 9): one switch a lamp of the indicator
 * pages. Changing one is the paid "manage indicators" customization: for a driver who bought it the
 * seat-belt lamp goes off and the start screen no longer lights it; anyone else's tap leaves it on.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
class SettingsIndicatorsScreenTest {
    @get:Rule val launcher = LauncherFromStart()

    private fun seatbeltOn(): Boolean = runBlocking {
        (SeatbeltIndicatorSetting.INSTANCE.readValue(PagesConfig(launcher.context)) as BooleanPreferenceItem).getBooleanValue()
    }

    /** Signed in with the features [bought], the seat-belt switch tapped; the paywall has answered. */
    private fun tapTheSeatbeltSwitch(vararg bought: String) = with(launcher) {
        signInOnTheBackend(context)
        bought.forEach { backend.grantPurchase("a@b.c", "premium", buildJsonObject { put(it, JsonPrimitive(true)) }) }
        openTheSettingsRow(text(R.string.settings_ui))
        clickRow(text(R.string.settings_ui_indicators))
        clickRow(text(R.string.settings_indicator_seatbelt))
        val screen = shown() as SettingsIndicatorsFragment
        await("the paywall's answer") { !screen.viewModel.state.value.isLoading }
    }

    /** The screen's back arrow, until the start screen shows again. */
    private fun backToTheStart() = with(launcher) {
        while (shown() !is IndicatorsFragment) {
            val screen = shown()
            screen!!.requireView().findViewById<View>(R.id.back).performClick()
            await("the screen before") { shown() !== screen && shown()?.view != null }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun IndicatorsFragment.carReports(event: CarEvent) {
        (viewModel.canBusEventsProvider.getStateFlow(event::class.java) as MutableStateFlow<CarEvent?>).value = event
    }

    @Test
    fun aDriverWhoBoughtTheCustomizationTurnsTheSeatbeltLampOff() {
        tapTheSeatbeltSwitch("customization_manage_indicators")
        launcher.await("the seat-belt lamp switched off") { !seatbeltOn() }

        backToTheStart()
        val start = launcher.shown() as IndicatorsFragment
        start.carReports(ChargeStatus(true))
        start.carReports(LowFuel(true))

        val lowFuel = start.requireView().findViewById<View>(R.id.low_fuel_indicator)
        // The lamps fade in and out (IndicatorBinder's ComposeHelpers.fadeImage): a lamp is lit at full alpha
        launcher.await("the low-fuel lamp lit") { lowFuel.alpha == 1f }
        assertEquals(0f, start.requireView().findViewById<View>(R.id.seatbelt_indicator).alpha)
    }

    @Test
    fun withoutTheCustomizationATapChangesNothing() {
        tapTheSeatbeltSwitch()
        assertTrue(seatbeltOn())
    }
}
