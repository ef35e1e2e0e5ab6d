package app.canbus2

import analytics.AnalyticsManager
import can.CanBusEventsProvider
import config.ApplicationSettingsHolder
import app.concurrency.AppDispatchers
import app.dashboard.SendTrackInfoToDashboardUseCase
import events.CanDeviceConnectedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import app.launcher2.MediaSessionDataSource
import messages.BrightnessEvent
import messages.ExhaustStateEvent
import messages.FuelLevelEvent
import messages.RefuelDetectedEvent
import messages.VinCodeEvent
import prefs.PreferenceValue
import ru.cyleno.vaglauncher.core.logger.Logger
import service.CanServiceConnection
import settings.DashboardMediaPreference
import storage.PreferencesStore
import tracking.SessionEndedEvent
import usb.UsbDeviceInfo
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Provider

class CanBusServiceSession(
    val analyticsManager: Provider<AnalyticsManager>,
    val applicationSettingsHolder: Provider<ApplicationSettingsHolder>,
    val canBusEventsProvider: Provider<CanBusEventsProvider>,
    val vinCodeHelper: Provider<*>,
    val sendTrackInfoToDashboardUseCase: Provider<SendTrackInfoToDashboardUseCase>,
    val mediaSessionDataSource: Provider<MediaSessionDataSource>,
    val preferences: Provider<PreferencesStore>,
    val serialDataSource: Provider<*>,
    val audioUtil: Provider<*>,
    val dispatchers: Provider<AppDispatchers>,
    val exhaustStateProvider: Provider<*>,
    val detectedRefuelHandler: Provider<*>,
    val refuelController: Provider<*>,
    val systemOverlayHelper: Provider<*>,
    val brightnessChangeUtil: Provider<*>,
    val usbPermissionManager: Provider<*>,
    val fileLogger: Provider<*>
) {
    var monitorJob: Job? = null
    var pendingJob: Job? = null
    var messageSink: V9.G_2? = null

    @Volatile
    var activeConnection: CanServiceConnection? = null

    @Volatile
    var isSessionActive: Boolean = false

    @Volatile
    var trackInfoEnabled: Boolean = false

    var collectingFeeds: Boolean = false
    var generation: Long = 0
    var sessionJob: Job? = null
    var watcherJob: Job? = null
    var reconnectJob: Job? = null
    var connectedJob: Job? = null

    val status = MutableStateFlow(ConnectionStatus.STOPPED)

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others launched in this
     * scope.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatchers.get().main)

    val mutex = Mutex()
    val lock = Any()

    suspend fun onDisconnected(scope: CoroutineScope, generation: Long) {
        // A callback from an older generation returns here, so it cannot end or reconnect the
        // current session.
        if (!isCurrentGeneration(generation)) return
        // Captured before endSession, which clears isSessionActive.
        val wasActive = isSessionActive
        endSession()
        if (wasActive) {
            withContext(dispatchers.get().main) {
            }
        }
        scheduleReconnect(scope, generation)
    }

    suspend fun onConnected(scope: CoroutineScope, generation: Long, device: UsbDeviceInfo) {
        if (!isCurrentGeneration(generation)) return
        // Set before setCollecting below, because feeds start only while a session is active.
        isSessionActive = true
        status.value = ConnectionStatus.CONNECTED
        analyticsManager.get().track(CanDeviceConnectedEvent(device.vendorId, device.productId))
        val result = runCatching {
            val store = preferences.get()
            PreferenceValue.read(DashboardMediaPreference, store).value == true
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            Logger.e(TAG, "Failed to read dashboard media preference", error)
        }
        // A failed preference read counts as disabled, so feeds stay off for this session.
        setCollecting(result.getOrDefault(false))
        launchConnectedLoop(scope, generation)
    }

    fun launchMonitor(generation: Long, scope: CoroutineScope) {
        // Locks the same monitor as the @Synchronized methods, so the generation check and job
        // start cannot interleave with them.
        synchronized(this) {
            if (isCurrentGeneration(generation)) {
                // At most one monitor job runs at a time; a repeat call leaves the running job in
                // place.
                if (monitorJob?.isActive == true) return
                monitorJob = scope.launch(dispatchers.get().io) {
                }
                return
            }
        }
    }

    /** True while [generation] is the current one and its session job is still running. */
    @Synchronized
    fun isCurrentGeneration(generation: Long): Boolean {
        return this.generation == generation && sessionJob?.isActive == true
    }

    fun observeSettings(scope: CoroutineScope) {
        applicationSettingsHolder.get().settings.distinctUntilChanged()
            .onEach { }
            .flowOn(dispatchers.get().io)
            .launchIn(scope)
    }

    fun observeCanEvents(scope: CoroutineScope) {
        val events = canBusEventsProvider
        events.get().events(VinCodeEvent::class.java)
            .onEach { }
            .flowOn(dispatchers.get().io)
            .launchIn(scope)
        events.get().events(ExhaustStateEvent::class.java)
            .onEach { }
            .flowOn(dispatchers.get().io)
            .launchIn(scope)
        events.get().events(RefuelDetectedEvent::class.java)
            .onEach { }
            .flowOn(dispatchers.get().io)
            .launchIn(scope)
        events.get().events(FuelLevelEvent::class.java)
            .onEach { }
            .flowOn(dispatchers.get().io)
            .launchIn(scope)
        events.get().events(BrightnessEvent::class.java)
            .onEach { }
            .flowOn(dispatchers.get().io)
            .launchIn(scope)
    }

    fun observeDashboardMediaPreference(scope: CoroutineScope) {
        val store = preferences.get()
        store.observe(DashboardMediaPreference.KEY)
            .onEach { enabled -> setCollecting(enabled == true) }
            .flowOn(dispatchers.get().io)
            .launchIn(scope)
    }

    fun showMessage(scope: CoroutineScope, message: String) {
        Logger.i(TAG, message)
        scope.launch(dispatchers.get().main) {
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

    @Synchronized
    fun scheduleReconnect(scope: CoroutineScope, generation: Long) {
        if (!isCurrentGeneration(generation)) return
        // A reconnect already pending is kept rather than launching a second one.
        if (reconnectJob?.isActive == true) return
        status.value = ConnectionStatus.RECONNECT_SCHEDULED
        reconnectJob = scope.launch(dispatchers.get().io) {
        }
    }

    @Synchronized
    fun launchWatcher(scope: CoroutineScope, generation: Long) {
        if (!isCurrentGeneration(generation)) return
        if (watcherJob?.isActive == true) return
        watcherJob = scope.launch(dispatchers.get().main) {
        }
    }

    @Synchronized
    fun launchConnectedLoop(scope: CoroutineScope, generation: Long) {
        if (!isCurrentGeneration(generation)) return
        if (connectedJob?.isActive == true) return
        connectedJob = scope.launch(dispatchers.get().main) {
        }
    }

    /** Starts or stops forwarding track info while the preference is on and a session is active. */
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
                mediaSessionDataSource.get().startObserving()
                collectingFeeds = true
            } else if (!shouldCollect && collectingFeeds) {
                sendTrackInfoToDashboardUseCase.get().stop()
                mediaSessionDataSource.get().stopObserving()
                collectingFeeds = false
            }
        }
    }

    companion object {
        @JvmField
        val TIME_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss.SSS", Locale.US)

        private const val TAG = "CanBusServiceSession"
    }
}
