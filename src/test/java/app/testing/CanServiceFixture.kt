package app.testing

import usb.connection.SerialDataSource
import kotlinx.coroutines.flow.Flow
import android.app.Application
import java.io.File
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.media.AudioManager
import androidx.room.Room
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
import app.refuel.EventChannelHolder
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
import kotlinx.coroutines.runBlocking
import payments.ItemsHolder
import ru.cyleno.vaglauncher.core.db.LauncherDatabase
import usb.connection.UsbDataSource
import javax.inject.Provider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers

/**
 * The CAN service's session wired by hand, as the app's graph wires it, around the adapter a
 * test gives. Everything runs on Dispatchers.Default, save the climate overlay and the key
 * presses, which work on the real main thread (Robolectric's main looper), as in the app.
 */
class CanServiceFixture<A : UsbDataSource>(
    val app: Application,
    adapterOf: (UsbManager, AppDispatchers) -> A,
    /** The way the cluster feed reaches the bus; the adapter itself unless a test listens in. */
    clusterLink: (A) -> UsbDataSource = { it },
    /** The car's platform as chosen in the settings. */
    platform: () -> VehiclePlatform = { VehiclePlatform.UNIVERSAL_PQ35 },
    /** The cars the launcher knows by VIN, with their abilities. */
    knownCars: () -> ItemsHolder = { ItemsHolder() },
    /** The refuel controller's clock. */
    clock: () -> Long = { System.currentTimeMillis() },
) {
    val usbManager: UsbManager = app.getSystemService(UsbManager::class.java)
    val dispatchers = backgroundDispatchers
    val adapter: A = adapterOf(usbManager, dispatchers)
    val events = canEvents(adapter, dispatchers, platform)
    val cluster = SendTrackInfoToDashboardUseCase(clusterLink(adapter), events, dispatchers)
    /** What the crash reports read as the CAN service's state. */
    val reporter = CanServiceStateReporter { MemoryTrimReporter() }
    private val permissions = UsbPermissionController(Lazy { app }, Lazy { usbManager })
    val overlay = ClimateViewModel({ app }, { StringResources(app) }, { AppDispatchers() })
    /** Refuel detection's app-wide scope, as the app's RefuelModule gives it. */
    private val refuelScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    val trackingState = TrackingStateStorage(app, dispatchers)
    val refuelController = SimpleRefuelControllerImpl(ValueHolder(Lazy { events }), refuelScope, clock, dispatchers, trackingState)
    private val database by lazy { Room.inMemoryDatabaseBuilder(app, LauncherDatabase::class.java).build() }
    val refuels by lazy { RefuelRepository(database.getAppDao(), database.getVehicleDao(), LauncherMapper(), LauncherMapper()) }
    private val refuelHandler by lazy {
        DetectedRefuelHandler(
            { refuelController }, { refuels }, { FuelRepository(database.getVehicleDao(), LauncherMapper()) }, { events },
            { GeoLocationProvider(app) }, { EventChannelHolder() }, dispatchers,
        )
    }
    val exhaust by lazy {
        SerialDataRepository(ExhaustControlDataSource(usbManager, app, dispatchers), SerialDataToExhaustStateMapper(), dispatchers)
    }
    private val keys by lazy {
        PlaybackController(
            { app.getSystemService(AudioManager::class.java) },
            SettingsStore(app, dispatchers),
            { MediaSessionDataSource({ cluster }, { PagesConfig(app) }, app, dispatchers) },
            AppDispatchers(),
        )
    }
    val session = CanBusServiceSession(
        { AnalyticsTracker() },
        { SettingsStore(app, dispatchers) },
        { events },
        { cluster },
        { PagesConfig(app) },
        { adapter },
        { dispatchers },
        { overlay },
        { BrightnessController(Lazy { app }) },
        Provider { permissions },
        { LogFileWriter(app, dispatchers) },
        { CanBusEventFilter(events, knownCars()) },
        { refuelController },
        { refuelHandler },
        { exhaust },
        { keys },
        reporter,
    )

    /** Stops refuel detection and closes the adapter. */
    fun close() {
        refuelScope.cancel()
        runBlocking { adapter.disconnect() }
    }
}

/** Main and io work both on Dispatchers.Default: the CAN sources and their readers run off the main looper. */
val backgroundDispatchers: AppDispatchers = object : AppDispatchers() {
    override val main: CoroutineDispatcher get() = Dispatchers.Default
    override val io: CoroutineDispatcher get() = Dispatchers.Default
}

/** The app's CAN event stream over [source] (the adapter's bytes), decoded for the car's [platform]. */
fun canEvents(
    source: SerialDataSource,
    dispatchers: AppDispatchers = backgroundDispatchers,
    platform: () -> VehiclePlatform = { VehiclePlatform.UNIVERSAL_PQ35 },
) = CanEventProvider({ source }, CanBus(), dispatchers, CanMessageSink(), CanEventParser(DefaultItems()) { platform() })

/** The app's CAN event stream over [bytes] as the binary adapter sends them. */
fun canEvents(bytes: Flow<ByteArray>, dispatchers: AppDispatchers = backgroundDispatchers) =
    canEvents(object : SerialDataSource { override fun flow() = bytes }, dispatchers)

/** Plugs a USB device in as the system lists it: with the user's permission to open it, or not. */
fun attachUsbDevice(
    usbManager: UsbManager,
    vendorId: Int,
    productId: Int,
    productName: String? = null,
    hasPermission: Boolean = true,
    name: String = "/dev/bus/usb/001/002",
): UsbDevice {
    val device = Shadow.newInstanceOf(UsbDevice::class.java)
    ReflectionHelpers.setField(device, "mName", name)
    ReflectionHelpers.setField(device, "mVendorId", vendorId)
    ReflectionHelpers.setField(device, "mProductId", productId)
    ReflectionHelpers.setField(device, "mProductName", productName)
    ReflectionHelpers.setField(device, "mConfigurations", arrayOf<UsbConfiguration>())
    shadowOf(usbManager).addOrUpdateUsbDevice(device, hasPermission)
    return device
}

/** Trace lines of a car: the passenger door open (0x470), 0x55 litres in the tank (0x621). */
val A_CAR = arrayOf("#470\t8\t00 02 00 00 00 00 00 00", "#621\t7\t00 00 00 55 00 00 00")

/** A CAN trace in the recorder's text format, one frame ("#id\tlength\tdata") a line, for the trace drivers to replay. */
fun canTrace(file: File, vararg frames: String): File = file.apply {
    writeText(
        "@ TEXT @ 3 @ 64 @ 1 @ 000000000000 @ 0 @ 00:00:00 @\n" +
            frames.joinToString("") { "00:00:00.100\t1\t00000004\t$it\t00000000\t        \t\n" },
    )
}
