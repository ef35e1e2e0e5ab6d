package app.canbus2

import app.testing.A_CAR
import app.testing.canTrace
import app.testing.attachUsbDevice
import android.hardware.usb.UsbManager
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.indicators.IndicatorsFragment
import app.prefs.OpenedDoorIndicatorSetting
import app.settings.PagesConfig
import app.update2.UpdateSourceUrl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import ru.cyleno.vaglauncher.MainActivity
import ru.cyleno.vaglauncher.R
import ru.cyleno.vaglauncher.VagComfortableApp
import ru.cyleno.vaglauncher.service.CanBusWorkerService
import service.CanServiceState
import standin.usb.RobotellTraceDriver
import stubs.update.UpdateServerStandIn
import java.io.File
import java.time.Duration

/**
 * From the start, on the app's own Hilt graph: MainActivity starts the CAN service, whose session
 * opens the attached stand-in adapter playing a trace of a car with its passenger door open, and
 * the start screen's lamp bar shows the open door.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
class CanServiceFromStartTest {

    private val app = ApplicationProvider.getApplicationContext<VagComfortableApp>()
    private val updates = UpdateServerStandIn()
    private var activity: ActivityController<MainActivity>? = null
    private var service: ServiceController<CanBusWorkerService>? = null

    @Before
    fun pointAtStandIn() {
        System.setProperty(UpdateSourceUrl.PROPERTY, updates.baseUrl)
    }

    @After
    fun stop() {
        val starter = activity?.get()?.canBusServiceController
        service?.destroy()
        // The session closes the adapter (and its reader thread) before it reports STOPPED.
        if (starter != null) waitUntil { starter.currentState() == CanServiceState.STOPPED }
        activity?.pause()?.stop()?.destroy()
        System.clearProperty(RobotellTraceDriver.TRACE_PROPERTY)
        System.clearProperty(UpdateSourceUrl.PROPERTY)
        updates.close()
    }

    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
        }
    }

    @Test
    fun theServiceStartedByTheLauncherShowsTheCarsOpenDoorOnTheStartScreen() {
        runBlocking { OpenedDoorIndicatorSetting.INSTANCE.saveValue(true, PagesConfig(app)) }
        val trace = canTrace(File(app.cacheDir, "can_data_trace_start.txt"), A_CAR[0])
        System.setProperty(RobotellTraceDriver.TRACE_PROPERTY, trace.path)
        attachUsbDevice(app.getSystemService(UsbManager::class.java), RobotellTraceDriver.VENDOR_ID, RobotellTraceDriver.PRODUCT_ID, "USB-CAN")

        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        val launcher = activity!!.get()
        // The launcher asked the system for its CAN service (among the app's other services on its
        // first start); the system starts it.
        val intent = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == CanBusWorkerService::class.java.name }
        service = Robolectric.buildService(CanBusWorkerService::class.java, intent).create().startCommand(0, 1)

        var door: View? = null
        waitUntil {
            val screen = launcher.supportFragmentManager.findFragmentById(R.id.content) as? IndicatorsFragment
            door = screen?.view?.findViewById(R.id.door_indicator)
            door?.alpha == 1f // lit: the lamps fade in (IndicatorBinder's ComposeHelpers.fadeImage)
        }
        assertEquals(CanServiceState.CONNECTED, launcher.canBusServiceController.currentState())
    }
}
