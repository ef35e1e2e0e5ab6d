package ru.cyleno.vaglauncher.service

import app.testing.A_CAR
import app.testing.canTrace
import app.testing.attachUsbDevice
import android.app.Application
import android.app.Service
import android.content.Intent
import android.hardware.usb.UsbManager
import android.os.Looper
import android.preference.PreferenceManager
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.brirara.BriraraSerialDataSource
import app.canbus.platform.VehiclePlatform
import app.canbus2.CanBusServiceSession
import app.canbus2.UsbPermissionReceiver
import android.media.AudioManager
import app.refuel.FuelBaseline
import app.testing.CanServiceFixture
import exhaust.ExhaustStateCode153
import exhaust.UnknownExhaustState
import standin.usb.ExhaustControllerDriver
import dto.CheckState
import payments.ItemsHolder
import payments.UserVinCode
import payments.knownCarsHolder
import app.prefs.SendTrackInfoToDashboardSetting
import app.settings.PagesConfig
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import java.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Before
import timber.log.Timber
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import ru.cyleno.vaglauncher.R
import service.CanServiceState
import standin.usb.RobotellTraceDriver
import usb.connection.CanBusSpeed
import usb.connection.UsbDataSource
import vehicle.display.Climate
import vehicle.display.DoorStatus
import vehicle.display.FuelRemaining

/**
 * The CAN service, started as the system starts it, connects the stand-in adapter, which plays a
 * trace of a car with the passenger door open and 0x55 litres in the tank: those frames come out
 * of the app's event stream as car events.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = CanBusWorkerServiceTest.ServiceTestApp::class)
class CanBusWorkerServiceTest {

    private val app: ServiceTestApp = ApplicationProvider.getApplicationContext()
    /** The car's platform as chosen in the settings. */
    @Volatile
    private var platform = VehiclePlatform.UNIVERSAL_PQ35
    /** The frames the cluster feed puts on the bus, on their way to the adapter. */
    private val clusterFrames = CopyOnWriteArrayList<Int>()
    /** The cars the launcher knows by VIN, with their abilities: none unless a test names one. */
    @Volatile
    private var knownCars = ItemsHolder()
    private val startMs = System.currentTimeMillis()
    /** The refuel controller's clock runs 20 times faster, so a level holds its 15 s in under a second. */
    private val clock = { startMs + (System.currentTimeMillis() - startMs) * 20 }
    private val fixture = CanServiceFixture(
        app,
        { usb, dispatchers -> BriraraSerialDataSource(usb, CanBusSpeed.SPEED_500_KBIT, { null }, dispatchers) },
        clusterLink = { adapter ->
            object : UsbDataSource by adapter {
                override suspend fun sendCanFrame(id: Int, data: ArrayList<Int>, dlc: Int) {
                    clusterFrames.add(id)
                    adapter.sendCanFrame(id, data, dlc)
                }
            }
        },
        platform = { platform },
        knownCars = { knownCars },
        clock = clock,
    )
    private val usbManager = fixture.usbManager
    private val adapter = fixture.adapter
    private val events = fixture.events
    private val reporter = fixture.reporter
    private val overlay = fixture.overlay
    private val trackingState = fixture.trackingState
    private val refuelController = fixture.refuelController
    private val refuels get() = fixture.refuels
    private val exhaust get() = fixture.exhaust
    private val session = fixture.session
    private val audioManager = app.getSystemService(AudioManager::class.java)

    /**
     * Log trees planted by an earlier test's app start (AppMetrica's posts to a looper of that
     * test) must not receive this test's log lines.
     */
    @Before
    fun uprootEarlierLogTrees() = Timber.uprootAll()

    @After
    fun tearDown() {
        fixture.close()
        System.clearProperty(RobotellTraceDriver.TRACE_PROPERTY)
    }

    private fun traceOfACar() = canTrace(File(app.cacheDir, "can_data_trace_test.txt"), *A_CAR)

    private fun trace(vararg frames: String) = canTrace(File(app.cacheDir, "can_data_trace_climate.txt"), *frames)

    /** The climate unit (0x6DB): left 20.0, right 21.0 degrees; the fan bit alternates, so the state keeps changing while the trace loops. */
    private fun climate() = trace("#6db\t4\t            40 5B 64 00", "#6db\t4\t            00 61 6E 00")

    private fun attachAdapter(hasPermission: Boolean) =
        attachUsbDevice(usbManager, RobotellTraceDriver.VENDOR_ID, RobotellTraceDriver.PRODUCT_ID, "USB-CAN", hasPermission)

    private fun startService() = Robolectric.buildService(CanBusWorkerService::class.java, Intent())
        .also { app.session = session }
        .create()
        .startCommand(0, 1)

    @Test
    fun theStartedServiceTurnsTheAdaptersFramesIntoCarEvents() = runBlocking<Unit> {
        System.setProperty(RobotellTraceDriver.TRACE_PROPERTY, traceOfACar().path)
        attachAdapter(hasPermission = true)

        val service = startService()

        val doors = withTimeout(10_000) { events.getStateFlow(DoorStatus::class.java).first { it != null } } as DoorStatus
        assertTrue(doors.isPassengerDoorOpen)
        assertEquals(FuelRemaining(0x55), withTimeout(10_000) { events.getStateFlow(FuelRemaining::class.java).first { it != null } })
        withTimeout(10_000) { reporter.state.first { it == CanServiceState.CONNECTED } }

        service.destroy()
        withTimeout(10_000) { reporter.state.first { it == CanServiceState.STOPPED } }
    }

    /** One frame of a trace line: id, length and the data bytes, as the recorder writes them. */
    private fun frame(id: Int, vararg data: Int) =
        "#%03x\t%d\t%23s".format(id, data.size, data.joinToString(" ") { "%02X".format(it) })

    /** The car's VIN in the three frames of 0x65F, each led by its sequence number. */
    private fun vinFrames(vin: String): Array<String> = vin.map { it.code }.let { chars ->
        arrayOf(
            frame(0x65F, 0, *chars.subList(0, 7).toIntArray()),
            frame(0x65F, 1, *chars.subList(7, 14).toIntArray()),
            frame(0x65F, 2, *chars.subList(14, 17).toIntArray(), 0, 0, 0, 0),
        )
    }

    @Test
    fun aRefuelOfAKnownCarFoundByTheServiceLandsInTheRefuelLog() = runBlocking<Unit> {
        val vin = "WVWZZZ1KZ8W123456"
        knownCars = knownCarsHolder(listOf(UserVinCode(vin.toByteArray(), setOf(CheckState.REFUEL))))
        // The car stopped with 20 L in the tank (the controller kept that across the restart).
        trackingState.save(FuelBaseline(litres = 20, timestampMs = clock() - 60_000, isStop = true))
        // Now the tank holds 45 L (0x621) at 10000 km (0x65D).
        System.setProperty(
            RobotellTraceDriver.TRACE_PROPERTY,
            trace(*vinFrames(vin), frame(0x621, 0, 0, 0, 45, 0, 0, 0), frame(0x65D, 0, 0x10, 0x27, 0, 0, 0, 0, 0)).path,
        )
        attachAdapter(hasPermission = true)

        val service = startService()

        // No range frame and no location permission: the record waits 3 s for each, then goes without.
        val logged = withTimeout(30_000) { refuels.observeRefuels().first { it.isNotEmpty() } }.single()
        assertEquals(25, logged.litres)
        assertEquals(45, logged.remainingFuel)
        assertEquals(10000, logged.mileage)
        service.destroy()
    }

    @Test
    fun theServiceConnectsTheExhaustControllerOfACarThatHasOne() = runBlocking<Unit> {
        val vin = "WVWZZZ1KZ8W123456"
        knownCars = knownCarsHolder(listOf(UserVinCode(vin.toByteArray(), setOf(CheckState.EXHAUST_CONTROL))))
        System.setProperty(RobotellTraceDriver.TRACE_PROPERTY, trace(*vinFrames(vin)).path)
        attachAdapter(hasPermission = true)
        val controller = attachUsbDevice(usbManager, ExhaustControllerDriver.VENDOR_ID, ExhaustControllerDriver.PRODUCT_ID, "Exhaust", name = "/dev/bus/usb/001/003")

        val service = startService()

        // Once the car's VIN came, the session opens the controller; a command is answered with
        // the valve's new state.
        withTimeout(15_000) { while (exhaust.serialDataSource.port == null) delay(50) }
        exhaust.sendPrimaryCommand()
        assertEquals(ExhaustStateCode153, withTimeout(5_000) { exhaust.state.first { it != UnknownExhaustState } })

        // Stopping the service closes the controller with the adapter.
        service.destroy()
        withTimeout(10_000) { reporter.state.first { it == CanServiceState.STOPPED } }
        assertEquals(null, exhaust.serialDataSource.port)
    }

    @Test
    fun theSteeringWheelsVolumeKeyRaisesTheMusicVolumeWhenTheUserLetsIt() = runBlocking<Unit> {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("prefs.handle_volume_buttons", true).commit()
        platform = VehiclePlatform.AUDI_TT
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        val before = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // Volume up pressed (0x5C3: 39 06), then released (39 00).
        System.setProperty(
            RobotellTraceDriver.TRACE_PROPERTY,
            trace(frame(0x5C3, 0x39, 0x06), frame(0x5C3, 0x39, 0x00)).path,
        )
        attachAdapter(hasPermission = true)

        val service = startService()

        // On the main thread the key cannot be injected, so the music stream is turned up instead.
        val deadline = System.currentTimeMillis() + 30_000
        while (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) <= before && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        assertTrue(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > before)
        service.destroy()
    }

    @Test
    fun anUnknownCarGetsNoRefuelDetection() = runBlocking<Unit> {
        val vin = "WVWZZZ1KZ8W123456"
        trackingState.save(FuelBaseline(litres = 20, timestampMs = clock() - 60_000, isStop = true))
        System.setProperty(
            RobotellTraceDriver.TRACE_PROPERTY,
            trace(*vinFrames(vin), frame(0x621, 0, 0, 0, 45, 0, 0, 0)).path,
        )
        attachAdapter(hasPermission = true)

        val service = startService()
        withTimeout(10_000) { events.getStateFlow(vehicle.display.TextHolder::class.java).first { it != null } }
        delay(2_000)

        assertEquals(false, refuelController.started.get())
        service.destroy()
    }

    @Test
    fun aReadFailureClosesTheAdapterAndTheServiceConnectsAgain() = runBlocking<Unit> {
        System.setProperty(RobotellTraceDriver.TRACE_PROPERTY, traceOfACar().path)
        attachAdapter(hasPermission = true)
        val service = startService()
        withTimeout(10_000) { reporter.state.first { it == CanServiceState.CONNECTED } }

        // Any other error is only written to the log.
        adapter.onError(IllegalStateException("bad frame"))
        delay(300)
        assertEquals(CanServiceState.CONNECTED, reporter.state.value)

        // The port reader lost the adapter (unplugged, or the USB line broke).
        adapter.onError(IOException("read failed"))
        withTimeout(10_000) { reporter.state.first { it == CanServiceState.RECONNECT_SCHEDULED } }
        // Five seconds later the adapter, still attached, is opened again.
        withTimeout(10_000) { reporter.state.first { it == CanServiceState.CONNECTED } }
        service.destroy()
    }

    @Test
    fun anAdapterWithoutPermissionIsConnectedOnceTheUserGrantsIt() = runBlocking<Unit> {
        System.setProperty(RobotellTraceDriver.TRACE_PROPERTY, traceOfACar().path)
        val device = attachAdapter(hasPermission = false)

        val service = startService()
        // The session asks the system, which shows its dialog; the answer comes as a broadcast.
        withTimeout(10_000) {
            session.connectionState.first { it == CanServiceState.WAITING_USB_PERMISSION }
            // The request is out: the answer's receiver is registered and the attempt has ended.
            while (runCatching { shadowOf(app).registeredReceivers.none { it.broadcastReceiver is UsbPermissionReceiver } }
                    .getOrDefault(true) ||
                session.monitorJob?.isActive == true
            ) {
                delay(10)
            }
        }
        shadowOf(usbManager).addOrUpdateUsbDevice(device, true)
        app.sendBroadcast(
            Intent("ru.cyleno.vagcomfortable.USB_PERMISSION").setPackage(app.packageName)
                .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true),
        )
        shadowOf(android.os.Looper.getMainLooper()).idle()

        withTimeout(15_000) { session.connectionState.first { it == CanServiceState.CONNECTED } }
        assertTrue(withTimeout(10_000) { events.getStateFlow(DoorStatus::class.java).first { it != null } } is DoorStatus)
        service.destroy()
    }

    @Test
    fun aClimateChangeIsShownAboveAllAppsWhenTheUserWantsIt() = runBlocking<Unit> {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("prefs.climate_above_all_apps", true).commit()
        ShadowSettings.setCanDrawOverlays(true)
        System.setProperty(RobotellTraceDriver.TRACE_PROPERTY, climate().path)
        attachAdapter(hasPermission = true)

        val service = startService()

        val deadline = System.currentTimeMillis() + 30_000
        val left = { overlay.lazyClimateView.value.view?.findViewById<TextView>(R.id.txt_climate_left_temperature)?.text?.toString() }
        while (left() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        assertEquals("%.1f".format(20f), left())
        val window = overlay.lazyClimateView.value.view!!
        assertEquals(
            "%.1f".format(21f),
            window.findViewById<TextView>(R.id.txt_climate_right_temperature).text.toString(),
        )
        assertTrue(Shadow.extract<ShadowWindowManagerImpl>(overlay.lazyWindowManager.value).views.contains(window))
        service.destroy()
    }

    @Test
    fun noClimateOverlayWithoutTheUsersSwitch() = runBlocking<Unit> {
        ShadowSettings.setCanDrawOverlays(true)
        System.setProperty(RobotellTraceDriver.TRACE_PROPERTY, climate().path)
        attachAdapter(hasPermission = true)

        val service = startService()
        withTimeout(10_000) { events.getStateFlow(Climate::class.java).first { it != null } }
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }

        assertEquals(null, overlay.lazyClimateView.value.view)
        service.destroy()
    }

    @Test
    fun theClusterSwitchStartsAndStopsTheClusterFeedWhileConnected() = runBlocking<Unit> {
        val preferences = PagesConfig(app)
        SendTrackInfoToDashboardSetting.INSTANCE.saveValue(true, preferences)
        System.setProperty(RobotellTraceDriver.TRACE_PROPERTY, traceOfACar().path)
        attachAdapter(hasPermission = true)

        val service = startService()

        // Connected with the switch on: the feed announces the audio source to the cluster (0x66C).
        withTimeout(10_000) { while (0x66C !in clusterFrames) delay(20) }

        SendTrackInfoToDashboardSetting.INSTANCE.saveValue(false, preferences)
        shadowOf(Looper.getMainLooper()).idle()
        delay(500)
        clusterFrames.clear()
        delay(2_500)
        // The heartbeat (once a second) has stopped.
        assertEquals(emptyList<Int>(), clusterFrames.toList())
        service.destroy()
    }

    /**
     * Stands in for the Hilt application while the app's own (VagComfortableApp) is not built: it
     * hands the service the session the test made, through the injector Hilt generated for it.
     */
    class ServiceTestApp : Application(), GeneratedComponentManager<Any> {
        var session: CanBusServiceSession? = null

        override fun generatedComponent(): Any = object : GeneratedComponent, ServiceComponentBuilderEntryPoint {
            override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
                override fun service(service: Service): ServiceComponentBuilder = this

                override fun build(): ServiceComponent = object : ServiceComponent, GeneratedComponent,
                    CanBusWorkerService_GeneratedInjector {
                    override fun injectCanBusWorkerService(service: CanBusWorkerService) {
                        service.session = session!!
                    }
                }
            }
        }
    }
}
