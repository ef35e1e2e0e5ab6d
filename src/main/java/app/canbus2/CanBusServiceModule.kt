package app.canbus2

import analytics.AnalyticsManager
import android.content.Context
import android.hardware.usb.UsbManager
import app.climate.ClimateViewModel
import app.concurrency.AppDispatchers
import app.coroutines.SerialDataRepository
import app.mapper.SerialDataToExhaustStateMapper
import app.usb2.ExhaustControlDataSource
import app.resources.StringResources
import app.dashboard.SendTrackInfoToDashboardUseCase
import app.launcher.BrightnessController
import app.launcher.CanBusEventFilter
import app.launcher.LogFileWriter
import app.launcher.PlaybackController
import app.launcher2.MediaSessionDataSource
import android.media.AudioManager
import app.refuel.DetectedRefuelHandler
import app.refuel2.SimpleRefuelControllerImpl
import app.serial.SerialDataSourceProvider
import app.settings.PagesConfig
import app.settings5.SettingsStore
import app.state2.CanEventProvider
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import usb.connection.UsbDataSource
import javax.inject.Provider
import payments.ItemsHolder
import javax.inject.Singleton

/**
 * What the CAN service (CanBusWorkerService) is given, as the binding catalogue's service
 * component builds it (app/di/ServiceFactory.kt, kind 0): its session, with every dependency
 * handed over unresolved, and the USB permission controller.
 */
@Module
@InstallIn(ServiceComponent::class)
object CanBusServiceModule {

    @Provides
    fun canBusServiceSession(
        analyticsManager: Provider<AnalyticsManager>,
        applicationSettingsHolder: Provider<SettingsStore>,
        canBusEventsProvider: Provider<CanEventProvider>,
        sendTrackInfoToDashboardUseCase: Provider<SendTrackInfoToDashboardUseCase>,
        preferences: Provider<PagesConfig>,
        serialDataSource: Provider<UsbDataSource>,
        dispatchers: Provider<AppDispatchers>,
        systemOverlayHelper: Provider<ClimateViewModel>,
        @ApplicationContext context: Lazy<Context>,
        usbManager: Lazy<UsbManager>,
        fileLogger: Provider<LogFileWriter>,
        vinCodeHelper: Provider<CanBusEventFilter>,
        refuelController: Provider<SimpleRefuelControllerImpl>,
        detectedRefuelHandler: Provider<DetectedRefuelHandler>,
        exhaustController: Provider<SerialDataRepository>,
        audioUtil: Provider<PlaybackController>,
        stateReporter: CanServiceStateReporter,
    ): CanBusServiceSession = CanBusServiceSession(
        analyticsManager,
        applicationSettingsHolder,
        canBusEventsProvider,
        sendTrackInfoToDashboardUseCase,
        preferences,
        serialDataSource,
        dispatchers,
        systemOverlayHelper,
        { BrightnessController(context) },
        { UsbPermissionController(context, usbManager) },
        fileLogger,
        vinCodeHelper,
        refuelController,
        detectedRefuelHandler,
        exhaustController,
        audioUtil,
        stateReporter,
    )
}

/**
 * The vehicle link's app-wide pieces: the instrument-cluster feed that writes to the USB adapter
 * (app/di/SerialModule's, the one the session connects and the events are read from) and the
 * climate overlay.
 */
@Module
@InstallIn(SingletonComponent::class)
object VehicleLinkModule {

    @Provides
    fun usbManager(@ApplicationContext context: Context): UsbManager =
        context.getSystemService(UsbManager::class.java)

    /** The adapter the serial source reads (app/di/SerialModule), which the session connects. */
    @Provides
    fun usbDataSource(provider: SerialDataSourceProvider): UsbDataSource = provider.get() as UsbDataSource

    @Provides
    @Singleton
    fun sendTrackInfoToDashboardUseCase(
        serialDataSource: UsbDataSource,
        events: CanEventProvider,
        dispatchers: AppDispatchers,
    ): SendTrackInfoToDashboardUseCase = SendTrackInfoToDashboardUseCase(serialDataSource, events, dispatchers)

    /** One climate overlay for the app, so a restarted service finds the window it showed. */
    @Provides
    @Singleton
    fun climateViewModel(
        @ApplicationContext context: Provider<Context>,
        resources: Provider<StringResources>,
        dispatchers: Provider<AppDispatchers>,
    ): ClimateViewModel = ClimateViewModel(context, resources, dispatchers)

    /** The exhaust-valve controller on its own USB serial bridge, one for the app. */
    @Provides
    @Singleton
    fun exhaustController(
        usbManager: UsbManager,
        @ApplicationContext context: Context,
        dispatchers: AppDispatchers,
    ): SerialDataRepository = SerialDataRepository(
        ExhaustControlDataSource(usbManager, context, dispatchers),
        SerialDataToExhaustStateMapper(),
        dispatchers,
    )

    /**
     * The steering wheel's media and volume keys, following the user's two switches; one for the
     * app, so it follows them from its first use on.
     */
    @Provides
    @Singleton
    fun playbackController(
        @ApplicationContext context: Context,
        settings: SettingsStore,
        mediaSessionDataSource: Lazy<MediaSessionDataSource>,
        dispatchers: AppDispatchers,
    ): PlaybackController = PlaybackController(
        { context.getSystemService(AudioManager::class.java) },
        settings,
        mediaSessionDataSource,
        dispatchers,
    )

    /** The known cars' table is read once for the app (ItemsHolder reads it lazily). */
    @Provides
    @Singleton
    fun userVinCodes(): ItemsHolder = ItemsHolder()

    /** Which abilities the connected car has, by the VIN it reports. */
    @Provides
    fun canBusEventFilter(events: CanEventProvider, userVinCodes: ItemsHolder): CanBusEventFilter =
        CanBusEventFilter(events, userVinCodes)
}
