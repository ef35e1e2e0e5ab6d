package app.indicators

import android.content.ComponentName
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import app.concurrency.AppDispatchers
import app.dashboard2.FuelConsumptionFragment
import app.indicator.ParkingSensorsFragment
import app.launcher.actions.SelectCarImageType
import app.pages.PresetIndicatorPage
import app.prefs.TurnLightIndicatorSetting
import app.settings.PagesConfig
import app.settings5.SettingsStore
import app.testing.LauncherFromStart
import app.ui.actions.MediaInfoFragment
import app.veltebex.DrivingFragment
import carimage.SelectCarImageFragment
import clock2.ClockFragment
import indicator.PaidIndicators
import indicator.selectedState
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import model.IndicatorType as SlotType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaSessionManager
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.VagComfortableApp
import ru.cyleno.vaglauncher.service.NotificationListenerServiceImpl
import ru.cyleno.vaglauncher.view.CanDataIndicatorView
import status.StatusFragment
import vehicle.display.AverageFuelConsumptionSinceLaunch
import vehicle.display.CarEvent
import vehicle.display.CompassDegree
import vehicle.display.DistanceUnits
import vehicle.display.FuelRemaining
import vehicle.display.MileageSinceLaunch
import vehicle.display.ParkingSensorsValues
import vehicle.display.PowerReserve
import vehicle.display.TimeSinceLaunch
import vehicle.display.TurnLightData

/**
 * Each drive page as the launcher routes it: MainActivity's start screen, the pager moved onto the
 * page, and car events put where the screens read them (the event provider's state flows; a media
 * session for the media page). Each test checks what the page then shows.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
class DrivePagesFromStartTest {

    @get:Rule val launcher = LauncherFromStart()
    private val app = ApplicationProvider.getApplicationContext<VagComfortableApp>()
    private var paid: PaidIndicators? = null

    @After
    fun stop() {
        paid?.close()
        ShadowMediaSessionManager.reset()
    }

    private fun waitUntil(condition: () -> Boolean) = launcher.await("the page's values", condition)

    private lateinit var screen: IndicatorsFragment

    /** The start screen, moved onto the page of [type]; the page once it is resumed. */
    private fun <F : Fragment> open(type: IndicatorType, page: Class<F>): F {
        screen = launcher.start()
        waitUntil { screen.viewModel.pages.value.isNotEmpty() }
        val index = screen.viewModel.pages.value.indexOf(PresetIndicatorPage(type))
        check(index >= 0) { "$type is not among the start screen's pages" }
        screen.requireView().findViewById<ViewPager2>(R.id.pager).setCurrentItem(index, false)
        var found: F? = null
        waitUntil {
            found = screen.childFragmentManager.fragments.filterIsInstance(page).firstOrNull { it.isResumed && it.view != null }
            found != null
        }
        return found!!
    }

    @Suppress("UNCHECKED_CAST")
    private fun carReports(event: CarEvent) {
        (screen.viewModel.canBusEventsProvider.getStateFlow(event::class.java) as MutableStateFlow<CarEvent?>).value = event
    }

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun theParkingPageShowsTheFrontSensors() {
        val page = open(IndicatorType.PARKING, ParkingSensorsFragment::class.java)
        carReports(ParkingSensorsValues(listOf(66, 146, 30, 255, 45, 60)))
        waitUntil { page.text(R.id.txt_front_left) == "30 cm" }
        assertEquals("\u221e", page.text(R.id.txt_front_left_center))
        assertEquals("60 cm", page.text(R.id.txt_front_right))
    }

    @Test
    fun theFuelConsumptionPageShowsTheTripSinceTheEngineStart() {
        val page = open(IndicatorType.FUEL_CONSUMPTION, FuelConsumptionFragment::class.java)
        carReports(FuelRemaining(40))
        carReports(PowerReserve(500))
        carReports(AverageFuelConsumptionSinceLaunch(7.4f, DistanceUnits.L_100KM))
        carReports(MileageSinceLaunch(120))
        carReports(TimeSinceLaunch(90))
        // Each reading reaches the page on its own
        waitUntil {
            page.text(R.id.txt_avg_speed) == "⌀ 80.0 km/h" && page.text(R.id.txt_fuel) == "40 L (500 km)" &&
                page.text(R.id.txt_fuel_consumption) == "⌀ 7.4 L/100 km"
        }
        assertEquals("⌀ 80.0 km/h", page.text(R.id.txt_avg_speed))
        assertEquals("40 L (500 km)", page.text(R.id.txt_fuel))
    }

    @Test
    fun theDrivingPageShowsTheTripComputer() {
        val page = open(IndicatorType.DRIVING, DrivingFragment::class.java)
        carReports(FuelRemaining(44))
        carReports(PowerReserve(500))
        carReports(MileageSinceLaunch(1234))
        carReports(TimeSinceLaunch(135))
        // Each reading reaches the page on its own
        waitUntil {
            page.text(R.id.txt_since_launch_mileage) == "1,234 km" && page.text(R.id.txt_fuel) == "44 L (500 km)" &&
                page.text(R.id.txt_since_launch_time) == "02:15 h"
        }
        assertEquals("1,234 km", page.text(R.id.txt_since_launch_mileage))
        assertEquals("44 L (500 km)", page.text(R.id.txt_fuel))
    }

    @Test
    fun theClockPageTurnsItsArrowsToTheTime() {
        val page = open(IndicatorType.CLOCK, ClockFragment::class.java)
        val minuteArrow = page.requireView().findViewById<View>(R.id.clock_minute_arrow)
        val hourArrow = page.requireView().findViewById<View>(R.id.clock_hour_arrow)
        fun dialNow(): Pair<Float, Float> = Calendar.getInstance().let {
            val minute = it.get(Calendar.MINUTE)
            (it.get(Calendar.HOUR_OF_DAY) % 12) * 30f + minute * 0.5f to minute * 6f
        }
        fun onTime() = dialNow().let { (hour, minute) ->
            Math.abs(hourArrow.rotation - hour) < 0.01f && Math.abs(minuteArrow.rotation - minute) < 0.01f
        }
        var shown = false
        waitUntil { onTime().also { shown = it } }
        assertTrue(shown)
    }

    @Test
    fun theStatusPageShowsTheCompassHeading() {
        runBlocking { SettingsStore(app, AppDispatchers()).writePref("show_compass", true) }
        val page = open(IndicatorType.STATUS, StatusFragment::class.java)
        carReports(CompassDegree(90))
        val degree = page.requireView().findViewById<TextView>(R.id.tv_compass_degree)
        waitUntil { degree.isShown && degree.text.toString() == "90°" }
        assertEquals(45f, page.requireView().findViewById<View>(R.id.iv_compass_arrow).rotation)
    }

    @Test
    fun aCanDataSlotOfTheStatusPageShowsTheFuelLeft() {
        // The slots are a paid feature: this user has bought the telemetry-box integration
        paid = PaidIndicators(app, "evverio_integration")
        runBlocking { SettingsStore(app, AppDispatchers()).writePref("status_indicator_0", SlotType.FUEL_REMAINING.key) }
        val page = open(IndicatorType.STATUS, StatusFragment::class.java)
        val slot = page.requireView().findViewById<CanDataIndicatorView>(R.id.status_indicator_0)
        waitUntil { slot.controller.selectedState == SlotType.FUEL_REMAINING }
        carReports(FuelRemaining(42))
        waitUntil { slot.binding.txtIndicatorValue.text.toString() == "42 L" }
        assertEquals("42 L", slot.binding.txtIndicatorValue.text.toString())
    }

    @Test
    fun theCarPictureLightsItsTurnSignalAndALongPressOpensItsPicker() {
        runBlocking { TurnLightIndicatorSetting.INSTANCE.saveValue(true, PagesConfig(app)) }
        val page = open(IndicatorType.FUEL_CONSUMPTION, FuelConsumptionFragment::class.java)
        val car = page.requireView().findViewById<View>(R.id.iv_car)
        val left = car.findViewById<View>(R.id.car_left_turn_light_image_view)
        val right = car.findViewById<View>(R.id.car_right_turn_light_image_view)
        carReports(TurnLightData(isLeftEnabled = true, isRightEnabled = false))
        waitUntil { left.alpha == 1f }
        assertEquals(0f, right.alpha)

        car.performLongClick()
        val picker = launcher.awaitScreen<SelectCarImageFragment>()
        assertEquals(SelectCarImageType.PARKING_MAIN, picker.selectCarImageType)
    }

    @Test
    fun theMediaPageShowsTheTrackOfThePlayersSession() {
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationListenerAccessGranted(
            ComponentName(app, NotificationListenerServiceImpl::class.java), true,
        )
        val session = MediaSession(app, "player")
        val player = MediaController(app, session.sessionToken)
        shadowOf(player).setMetadata(
            MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, "Road Song")
                .putString(MediaMetadata.METADATA_KEY_ARTIST, "The Band")
                .putLong(MediaMetadata.METADATA_KEY_DURATION, 200_000)
                .build(),
        )
        shadowOf(player).setPlaybackState(PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 65_000, 1f).build())
        shadowOf(app.getSystemService(MediaSessionManager::class.java)).addController(player)

        val page = open(IndicatorType.MEDIA, MediaInfoFragment::class.java)
        waitUntil { page.text(R.id.txt_track_title) == "Road Song" }
        assertEquals("03:20", page.binding.txtTrackDuration.text.toString())
        session.release()
    }
}
