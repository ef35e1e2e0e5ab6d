package app.canbus2

import analytics.AnalyticsManager
import app.climate.ClimateViewModel
import app.concurrency.AppDispatchers
import app.coroutines.SerialDataRepository
import app.dashboard.SendTrackInfoToDashboardUseCase
import app.launcher.BrightnessController
import app.launcher.CanBusEventFilter
import app.launcher.LogFileWriter
import app.launcher.PlaybackController
import app.model.LoadedSettings
import app.prefs.SendTrackInfoToDashboardSetting
import app.refuel.DetectedRefuelHandler
import app.refuel2.SimpleRefuelControllerImpl
import app.settings.PagesConfig
import app.settings5.SettingsStore
import app.state2.CanEventProvider
import events.CanDeviceConnectedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import ru.cyleno.vaglauncher.core.logger.Logger
import service.CanServiceState
import tracking.SessionEndedEvent
import usb.connection.ConnectedDevice
import usb.connection.UsbDataSource
import vehicle.display.CarEvent
import vehicle.display.Climate
import vehicle.display.NoVehicleState
import vehicle.display.PercentValue
import vehicle.display.WheelKeys
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Provider

/**
 * The work of the CAN foreground service (CanBusWorkerService): it connects the USB adapter
 * (asking for USB permission when needed), keeps reconnecting while the service runs, writes a log
 * of the link, and acts on the car's events (brightness, ...) while the adapter's frames reach the
 * rest of the app through CanEventProvider.
 *
 * Each start is a generation: callbacks and delayed jobs carry the generation they were made for
 * and do nothing once a newer session (or a stop) has replaced it.
 */
class CanBusServiceSession(
    val analyticsManager: Provider<AnalyticsManager>,
    val applicationSettingsHolder: Provider<SettingsStore>,
    val canBusEventsProvider: Provider<CanEventProvider>,
    val sendTrackInfoToDashboardUseCase: Provider<SendTrackInfoToDashboardUseCase>,
    val preferences: Provider<PagesConfig>,
    val serialDataSource: Provider<UsbDataSource>,
    val dispatchers: Provider<AppDispatchers>,
    @JvmField val systemOverlayHelper: Provider<ClimateViewModel>,
    @JvmField val brightnessChangeUtil: Provider<BrightnessController>,
    val permissionManager: Provider<UsbPermissionController>,
    val fileLogger: Provider<LogFileWriter>,
    val vinCodeHelper: Provider<CanBusEventFilter>,
    val refuelController: Provider<SimpleRefuelControllerImpl>,
    val detectedRefuelHandler: Provider<DetectedRefuelHandler>,
    val exhaustController: Provider<SerialDataRepository>,
    val audioUtil: Provider<PlaybackController>,
    val stateReporter: CanServiceStateReporter,
) {
    /** The running connect attempt; at most one at a time. */
    var monitorJob: Job? = null

    /**
     * The stop of the previous session (disconnecting the adapter, flushing the log): a new
     * session's log and connect attempt wait for it.
     */
    var previousJob: Job? = null

    /** Opening this session's log file; log lines wait for it. */
    var logJob: Job? = null

    /** The app settings that steer the session (brightness, climate overlay switches). */
    @Volatile
    @JvmField var connection: LoadedSettings? = null

    @Volatile
    var isSessionActive: Boolean = false

    /** The user's switch for showing the playing track on the instrument cluster. */
    @Volatile
    var trackInfoEnabled: Boolean = false

    /** Whether the cluster feed runs (set and cleared under [lock]). */
    var collectingFeeds: Boolean = false

    var generation: Long = 0
    var sessionJob: Job? = null
    var reconnectJob: Job? = null
    var connectedJob: Job? = null

    /** The service's state, held by the reporter that puts it into the crash reports. */
    val connectionState: MutableStateFlow<CanServiceState> = stateReporter.stateFlow

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others launched in this
     * scope.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatchers.get().main)

    /** Serial work (connect, disconnect) never overlaps. */
    val connectionMutex = Mutex()
    val lock = Any()

    /**
     * Starts a session unless one runs: opens the log, follows settings and car events, and makes
     * the first connect attempt. The service calls this on every start command.
     */
    fun start() {
        val sessionScope: CoroutineScope
        val sessionGeneration: Long
        synchronized(this) {
            if (sessionJob?.isActive == true) return
            generation++
            sessionGeneration = generation
            stateReporter.generationFlow.value = generation
            val job = SupervisorJob(scope.coroutineContext[Job])
            sessionJob = job
            sessionScope = CoroutineScope(scope.coroutineContext + job)
        }
        logJob = sessionScope.launch(dispatchers.get().io) { ServiceStatusCheck(this@CanBusServiceSession).checkStatus() }
        observeSettings(sessionScope)
        observeCanEvents(sessionScope)
        observeDashboardMediaPreference(sessionScope)
        observeRefuels(sessionScope)
        sessionScope.launch(dispatchers.get().io) { probeExhaust(sessionGeneration, sessionScope) }
        schedulePing(sessionScope, sessionGeneration)
    }

    /**
     * Detected refuels are saved by one collector in the controller's app-wide scope, so they are
     * kept across sessions; detection itself starts once the car's VIN turns out to have it.
     */
    fun observeRefuels(scope: CoroutineScope) {
        detectedRefuelHandler.get().observeRefuels(refuelController.get().coroutineScope)
        scope.launch(dispatchers.get().io) { RefuelNotifier(this@CanBusServiceSession).notifyRefuel() }
    }

    /**
     * Ends the session: its jobs are cancelled and the adapter, the log and the state are released
     * by a job the next session waits for.
     */
    fun stop() {
        val stoppedGeneration: Long
        synchronized(this) {
            val job = sessionJob ?: return
            stoppedGeneration = generation
            job.cancel()
            sessionJob = null
            monitorJob = null
            reconnectJob = null
            connectedJob = null
        }
        endSession()
        val waitFor = previousJob
        previousJob = scope.launch(dispatchers.get().io) {
            waitFor?.join()
            disconnectSources(stoppedGeneration)
        }
    }

    /** Ends the scope for good (the service is destroyed). */
    fun release() {
        stop()
        val last = previousJob
        scope.launch { last?.join() }.invokeOnCompletion { scope.cancel() }
    }

    suspend fun onDisconnected(scope: CoroutineScope, generation: Long) {
        // A callback from an older generation returns here, so it cannot end or reconnect the
        // current session.
        if (!isCurrentGeneration(generation)) return
        endSession()
        scheduleReconnect(scope, generation)
    }

    /** The adapter is open: the session is active until the link fails or the service stops. */
    suspend fun connectSession(scope: CoroutineScope, generation: Long, device: ConnectedDevice) {
        if (!isCurrentGeneration(generation)) return
        isSessionActive = true
        connectionState.value = CanServiceState.CONNECTED
        analyticsManager.get().track(CanDeviceConnectedEvent(device.vendorId, device.productId))
        val result = runCatching {
            preferences.get().read(SendTrackInfoToDashboardSetting.INSTANCE).getBooleanValue()
        }
        result.exceptionOrNull()?.let { Logger.e(TAG, "Failed to read dashboard media preference", it) }
        // A failed preference read counts as disabled, so feeds stay off for this session.
        setCollecting(result.getOrDefault(false))
        launchConnectedLoop(scope, generation)
    }

    /** Closes the adapter after a read error, then tries again later. */
    suspend fun disconnectAndReconnect(scope: CoroutineScope, generation: Long) {
        if (!isCurrentGeneration(generation)) return
        DisconnectSerialSource(this).disconnect()
        onDisconnected(scope, generation)
    }

    /** True while [generation] is the current one and its session job is still running. */
    @Synchronized
    fun isCurrentGeneration(generation: Long): Boolean {
        return this.generation == generation && sessionJob?.isActive == true
    }

    fun observeSettings(scope: CoroutineScope) {
        val settings = applicationSettingsHolder.get()
        // The store's channel keeps no value, so a load is asked for once this collector is there.
        settings.settingsChannel
            .onSubscription { settings.refresh() }
            .distinctUntilChanged()
            .onEach(OverlayPermissionCheck(null, this) as suspend (LoadedSettings) -> Unit)
            .launchIn(scope)
    }

    fun observeCanEvents(scope: CoroutineScope) {
        val events = canBusEventsProvider.get()
        events.getStateFlow(PercentValue::class.java).filterNotNull()
            .onEach(DisableOverlayHandler(null, this) as suspend (CarEvent) -> Unit)
            .flowOn(dispatchers.get().io)
            .launchIn(scope)
        events.getStateFlow(Climate::class.java).filterNotNull()
            .onEach { ClimateOverlayUpdater(this).handleEvent(it) }
            .flowOn(dispatchers.get().io)
            .launchIn(scope)
        // A steering-wheel key press (the state changes to the key, then back to NONE on release).
        events.getStateFlow(WheelKeys::class.java).filterNotNull()
            .onEach { KeyActionHandler(this).handleEvent(it) }
            .flowOn(dispatchers.get().io)
            .launchIn(scope)
        // The car reports no vehicle state (ignition off): the climate overlay goes away.
        events.events.filterIsInstance<NoVehicleState>()
            .onEach(ShowOverlayCheck(null, this) as suspend (NoVehicleState) -> Unit)
            .launchIn(scope)
    }

    /** Follows the user's cluster switch while the service runs. */
    fun observeDashboardMediaPreference(scope: CoroutineScope) {
        val store = preferences.get()
        store.observe(SendTrackInfoToDashboardSetting.KEY)
            .map { store.read(SendTrackInfoToDashboardSetting.INSTANCE).getBooleanValue() }
            .onEach { enabled -> setCollecting(enabled) }
            .flowOn(dispatchers.get().io)
            .launchIn(scope)
    }

    /** Writes [message] to the service log (after the log file is open) and to logcat. */
    fun logLine(scope: CoroutineScope, message: String) {
        Logger.i(TAG, message)
        val opened = logJob
        scope.launch(dispatchers.get().io) {
            LogWriter(opened, this@CanBusServiceSession, message).write()
        }
    }

    fun endSession() {
        // Returns early when no session is active, so SessionEndedEvent is tracked once per
        // session.
        if (!isSessionActive) return
        isSessionActive = false
        analyticsManager.get().track(SessionEndedEvent())
        // Re-applies the stored preference with the session now inactive, which stops any running
        // feeds.
        setCollecting(trackInfoEnabled)
    }

    /** Starts or stops the cluster feed while the preference is on and a session is active. */
    fun setCollecting(enabled: Boolean) {
        // Uses lock rather than this, so it does not contend with the @Synchronized generation
        // checks.
        synchronized(lock) {
            trackInfoEnabled = enabled
            val shouldCollect = trackInfoEnabled && isSessionActive
            // collectingFeeds makes start and stop run once per transition; repeated calls with
            // the same outcome do nothing.
            if (shouldCollect && !collectingFeeds) {
                sendTrackInfoToDashboardUseCase.get().start()
                collectingFeeds = true
            } else if (!shouldCollect && collectingFeeds) {
                sendTrackInfoToDashboardUseCase.get().stop()
                collectingFeeds = false
            }
        }
    }

    /** Makes a connect attempt now, unless one is running. */
    @Synchronized
    fun schedulePing(scope: CoroutineScope, generation: Long) {
        if (!isCurrentGeneration(generation)) return
        // At most one connect attempt runs at a time; a repeat call leaves the running one.
        if (monitorJob?.isActive == true) return
        monitorJob = scope.launch(dispatchers.get().io) {
            connectSource(scope, generation)
        }
    }

    /** Makes the next connect attempt in 5 seconds. */
    @Synchronized
    fun scheduleReconnect(scope: CoroutineScope, generation: Long) {
        if (!isCurrentGeneration(generation)) return
        // A reconnect already pending is kept rather than launching a second one.
        if (reconnectJob?.isActive == true) return
        connectionState.value = CanServiceState.RECONNECT_SCHEDULED
        reconnectJob = scope.launch(dispatchers.get().io) {
            DelayedReset(this@CanBusServiceSession, generation, scope).reset()
        }
    }

    /** While connected: a read error of the adapter closes it and schedules a reconnect. */
    @Synchronized
    fun launchConnectedLoop(scope: CoroutineScope, generation: Long) {
        if (!isCurrentGeneration(generation)) return
        if (connectedJob?.isActive == true) return
        val handler = SerialErrorHandler(this, scope, generation)
        connectedJob = scope.launch(dispatchers.get().io) {
            serialDataSource.get().errorEvents.collect { error -> handler.handleError(error) }
        }
    }

    companion object {
        @JvmField
        val TIME_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss.SSS", Locale.US)

        private const val TAG = "CanBusServiceSession"
    }
}
