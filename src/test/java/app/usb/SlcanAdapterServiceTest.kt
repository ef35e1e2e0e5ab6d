package app.usb

import android.content.Intent
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.media.AudioManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.AnalyticsTracker
import app.bus.CanBus
import app.canbus.platform.VehiclePlatform
import app.canbus2.CanBusServiceSession
import app.canbus2.CanServiceStateReporter
import app.canbus2.UsbPermissionController
import app.climate.ClimateViewModel
import app.concurrency.AppDispatchers
import app.coroutines.SerialDataRepository
import app.crashreport.MemoryTrimReporter
import app.dashboard.SendTrackInfoToDashboardUseCase
import app.flow4.FuelRepository
import app.flow4.RefuelRepository
import app.flow6.ValueHolder
import app.launcher.BrightnessController
import app.launcher.CanBusEventFilter
import app.launcher.LogFileWriter
import app.launcher.PlaybackController
import app.launcher2.MediaSessionDataSource
import app.location.GeoLocationProvider
import app.mapper.LauncherMapper
import app.mapper.SerialDataToExhaustStateMapper
import app.refuel.DetectedRefuelHandler
import app.refuel.RefuelSavedEventBus
import app.refuel2.SimpleRefuelControllerImpl
import app.registry.CanEventParser
import app.registry.DefaultItems
import app.resources.StringResources
import app.settings.PagesConfig
import app.settings5.SettingsStore
import app.sink.CanMessageSink
import app.state2.CanEventProvider
import app.tracking.TrackingStateStorage
import app.usb2.ExhaustControlDataSource
import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import payments.ItemsHolder
import ru.cyleno.vaglauncher.core.db.LauncherDatabase
import ru.cyleno.vaglauncher.service.CanBusWorkerService
import ru.cyleno.vaglauncher.service.CanBusWorkerServiceTest
import service.CanServiceState
import standin.usb.SlcanTraceDriver
import timber.log.Timber
import usb.connection.CanBusSpeed
import usb.connection.ConnectedDevice
import vehicle.display.DoorStatus
import vehicle.display.FuelRemaining
import java.io.File
import javax.inject.Provider

/**
 * The CAN service with the SLCAN-style adapter as its source: started as the system starts it, it
 * opens the attached adapter with the SLCAN init sequence, and the adapter's frame lines come out of
 * the app's event stream as car events.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = CanBusWorkerServiceTest.ServiceTestApp::class)
class SlcanAdapterServiceTest {

    private val app: CanBusWorkerServiceTest.ServiceTestApp = ApplicationProvider.getApplicationContext()
    private val usbManager = app.getSystemService(UsbManager::class.java)
    private val dispatchers = object : AppDispatchers() {
        override val main: CoroutineDispatcher get() = Dispatchers.Default
        override val io: CoroutineDispatcher get() = Dispatchers.Default
    }
    private val adapter = SerialSlcanDataSource(usbManager, CanBusSpeed.SPEED_500_KBIT, dispatchers)
    private val events = CanEventProvider(
        { adapter },
        CanBus(),
        dispatchers,
        CanMessageSink(),
        CanEventParser(DefaultItems()) { VehiclePlatform.UNIVERSAL_PQ35 },
    )
    private val refuelScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val trackingState = TrackingStateStorage(app, dispatchers)
    private val refuelController = SimpleRefuelControllerImpl(
        ValueHolder(Lazy { events }), refuelScope, { System.currentTimeMillis() }, dispatchers, trackingState,
    )
    private val database by lazy { Room.inMemoryDatabaseBuilder(app, LauncherDatabase::class.java).build() }
    private val reporter = CanServiceStateReporter { MemoryTrimReporter() }
    private val cluster = SendTrackInfoToDashboardUseCase(adapter, events, dispatchers)
    private val session = CanBusServiceSession(
        { AnalyticsTracker() },
        { SettingsStore(app, dispatchers) },
        { events },
        { cluster },
        { PagesConfig(app) },
        { adapter },
        { dispatchers },
        { ClimateViewModel({ app }, { StringResources(app) }, { AppDispatchers() }) },
        { BrightnessController(Lazy { app }) },
        Provider { UsbPermissionController(Lazy { app }, Lazy { usbManager }) },
        { LogFileWriter(app, dispatchers) },
        { CanBusEventFilter(events, ItemsHolder()) },
        { refuelController },
        {
            DetectedRefuelHandler(
                { refuelController },
                { RefuelRepository(database.getAppDao(), database.getVehicleDao(), LauncherMapper(), LauncherMapper()) },
                { FuelRepository(database.getVehicleDao(), LauncherMapper()) }, { events },
                { GeoLocationProvider(app) }, { RefuelSavedEventBus() }, dispatchers,
            )
        },
        { SerialDataRepository(ExhaustControlDataSource(usbManager, app, dispatchers), SerialDataToExhaustStateMapper(), dispatchers) },
        {
            PlaybackController(
                { app.getSystemService(AudioManager::class.java) }, SettingsStore(app, dispatchers),
                { MediaSessionDataSource({ cluster }, { PagesConfig(app) }, app, dispatchers) }, AppDispatchers(),
            )
        },
        reporter,
    )

    @Before
    fun uprootEarlierLogTrees() = Timber.uprootAll()

    @After
    fun tearDown() {
        refuelScope.cancel()
        runBlocking { adapter.disconnect() }
        System.clearProperty(SlcanTraceDriver.TRACE_PROPERTY)
    }

    /** A trace in the recorder's format: passenger door open (0x470), fuel 0x55 (0x621). */
    private fun traceOfACar(): File = File(app.cacheDir, "can_data_trace_slcan.txt").apply {
        writeText(
            "@ TEXT @ 3 @ 64 @ 1 @ 000000000000 @ 0 @ 00:00:00 @\n" +
                "00:00:00.100\t1\t00000004\t#470\t8\t00 02 00 00 00 00 00 00\t00000000\t        \t\n" +
                "00:00:00.200\t1\t00000004\t#621\t7\t   00 00 00 55 00 00 00\t00000000\t        \t\n",
        )
    }

    private fun attachAdapter() {
        val device = Shadow.newInstanceOf(UsbDevice::class.java)
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/004")
        ReflectionHelpers.setField(device, "mVendorId", SlcanTraceDriver.VENDOR_ID)
        ReflectionHelpers.setField(device, "mProductId", SlcanTraceDriver.PRODUCT_ID)
        ReflectionHelpers.setField(device, "mProductName", "SLCAN")
        ReflectionHelpers.setField(device, "mConfigurations", arrayOf<UsbConfiguration>())
        shadowOf(usbManager).addOrUpdateUsbDevice(device, true)
    }

    @Test
    fun theServiceOpensTheSlcanAdapterAndDecodesItsFrames() = runBlocking<Unit> {
        System.setProperty(SlcanTraceDriver.TRACE_PROPERTY, traceOfACar().path)
        attachAdapter()

        val service = Robolectric.buildService(CanBusWorkerService::class.java, Intent())
            .also { app.session = session }
            .create()
            .startCommand(0, 1)

        val doors = withTimeout(15_000) { events.getStateFlow(DoorStatus::class.java).first { it != null } } as DoorStatus
        assertTrue(doors.isPassengerDoorOpen)
        assertEquals(FuelRemaining(0x55), withTimeout(10_000) { events.getStateFlow(FuelRemaining::class.java).first { it != null } })
        assertEquals(SlcanTraceDriver.VENDOR_ID, (adapter.stateChannel.value as ConnectedDevice).vendorId)
        // Bit rate only while the channel is closed: close, version, 500 kbit/s, open.
        val port = adapter.port as SlcanTraceDriver.SlcanPort
        assertEquals(listOf("C\r", "V\r", "S6\r", "O\r"), port.received.take(4))

        service.destroy()
        withTimeout(10_000) { reporter.state.first { it == CanServiceState.STOPPED } }
    }

    @Test
    fun aFrameSentThroughTheSlcanAdapterIsATransmitLine() = runBlocking<Unit> {
        attachAdapter()
        adapter.connect()

        adapter.sendCanFrame(0x7DF, arrayListOf(0x02, 0x01, 0x00), 3)

        val port = adapter.port as SlcanTraceDriver.SlcanPort
        assertEquals("t7DF3020100\r", port.received.last())
    }
}
