package app.indicators

import android.os.Looper
import java.time.Duration
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import app.pages.PresetIndicatorPage
import app.prefs.AutoSwitchToParkingSensorsSetting
import app.prefs.LowFuelIndicatorSetting
import app.prefs.OpenedDoorIndicatorSetting
import app.settings.PagesConfig
import app.update2.UpdateSourceUrl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import ru.cyleno.vaglauncher.MainActivity
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.VagComfortableApp
import stubs.update.UpdateServerStandIn
import vehicle.display.CarEvent
import vehicle.display.DoorStatus
import vehicle.display.LowFuel
import vehicle.display.ParkingSensorsValues

/**
 * The launcher's start screen on a head unit, from MainActivity on the app's own graph: the lamp
 * bar follows the car events the screen reads (the event provider's state flows), its gear opens the
 * settings, the arrows page through the selected pages, and the parking sensors switch to their page
 * and, once quiet, back.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
class IndicatorsScreenTest {

    private val app = ApplicationProvider.getApplicationContext<VagComfortableApp>()
    private val updates = UpdateServerStandIn()
    private var started: ActivityController<MainActivity>? = null

    @Before
    fun pointAtStandIn() {
        System.setProperty(UpdateSourceUrl.PROPERTY, updates.baseUrl)
    }

    @After
    fun stop() {
        started?.pause()?.stop()?.destroy()
        System.clearProperty(UpdateSourceUrl.PROPERTY)
        updates.close()
    }

    /** The main looper's clock moves on with the wait, so the screen's own delays run out. */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
        }
    }

    private fun showScreen(): IndicatorsFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started = it }.get()
        var screen: IndicatorsFragment? = null
        waitUntil {
            screen = activity.supportFragmentManager.findFragmentById(R.id.content) as? IndicatorsFragment
            screen?.view != null && screen!!.viewModel.pages.value.isNotEmpty()
        }
        return screen!!
    }

    /** A car event as the provider hands it to the screens. */
    @Suppress("UNCHECKED_CAST")
    private fun IndicatorsFragment.carReports(event: CarEvent) {
        (viewModel.canBusEventsProvider.getStateFlow(event::class.java) as MutableStateFlow<CarEvent?>).value = event
    }

    @Test
    fun theLampBarFollowsTheCar() {
        runBlocking {
            OpenedDoorIndicatorSetting.INSTANCE.saveValue(true, PagesConfig(app))
            LowFuelIndicatorSetting.INSTANCE.saveValue(true, PagesConfig(app))
        }
        val screen = showScreen()
        val root = screen.requireView()
        val time = root.findViewById<TextView>(R.id.time_text)
        waitUntil { time.text.toString() != "--:--" }
        assertTrue(time.text.matches(Regex("\\d\\d:\\d\\d")))
        val door = root.findViewById<View>(R.id.door_indicator)
        val lowFuel = root.findViewById<View>(R.id.low_fuel_indicator)
        // The lamps fade in and out (IndicatorBinder's ComposeHelpers.fadeImage): a lamp is lit at full alpha
        assertEquals(0f, door.alpha)

        screen.carReports(DoorStatus(false, true, false, false, false, false))
        screen.carReports(LowFuel(true))
        waitUntil { door.alpha == 1f && lowFuel.alpha == 1f }

        screen.carReports(DoorStatus(false, false, false, false, false, false))
        waitUntil { door.alpha == 0f }
        assertEquals(1f, lowFuel.alpha)

        // The gear opens the settings
        root.findViewById<View>(R.id.iv_settings).performClick()
        val activity = screen.requireActivity()
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.content) is app.settings3.SettingsFragment }
    }

    @Test
    fun theArrowsPageAndTheParkingSensorsSwitchToTheirPageAndBack() {
        runBlocking { AutoSwitchToParkingSensorsSetting.INSTANCE.saveValue(true, PagesConfig(app)) }
        val screen = showScreen()
        val pager = screen.requireView().findViewById<ViewPager2>(R.id.pager)
        val pages = screen.viewModel.pages.value
        val parking = pages.indexOf(PresetIndicatorPage(IndicatorType.PARKING))
        assertTrue("the parking page is among the selected pages", parking >= 0)

        // The next arrow moves one page on (wrapping at the end), onto a page other than parking
        do {
            val before = pager.currentItem
            screen.requireView().findViewById<View>(R.id.next_arrow).performClick()
            waitUntil { pager.currentItem == (before + 1) % pages.size }
        } while (pager.currentItem == parking)
        val chosen = pager.currentItem
        waitUntil { screen.viewModel.screenState.value.selectedPage == chosen }

        // The sensors wake: their page shows
        screen.carReports(ParkingSensorsValues(listOf(0x42, 10, 20, 30, 40)))
        waitUntil { pager.currentItem == parking }

        // No sensor frame for a while: back to the page the user was on
        waitUntil { pager.currentItem == chosen }
        assertNotEquals(parking, pager.currentItem)
        assertEquals(chosen, screen.viewModel.screenState.value.selectedPage)
    }
}
