package app.launcher2

import ru.cyleno.vaglauncher.service.NotificationListenerServiceImpl as MediaListenerService
import android.content.ComponentName
import android.content.Context
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Handler
import android.os.Looper
import app.concurrency.AppDispatchers
import app.coroutine.BooleanPreferenceItem
import app.dashboard.SendTrackInfoToDashboardUseCase
import app.input.MediaPlaybackInfo
import app.input.MediaPlaybackCommand
import app.settings.PagesConfig
import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import app.prefs.SendTrackInfoToDashboardSetting
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.core.logger.Logger
import java.util.Timer

/**
 * Tracks the first active media session, emits its track info and, when the dashboard setting is
 * on, forwards track changes to the dashboard. Observation is reference-counted through
 * startObserving and stopObserving.
 */
@Singleton
class MediaSessionDataSource @Inject constructor(
    internal val sendTrackInfoToDashboardUseCase: Lazy<SendTrackInfoToDashboardUseCase>,
    internal val preferences: Lazy<PagesConfig>,
    @ApplicationContext private val appContext: Context,
    private val coroutineDispatchers: AppDispatchers
) {

    val coroutineScope: CoroutineScope by lazy {
        // SupervisorJob keeps one failed child from cancelling the scope, so later refreshes and
        // sends can still launch.
        CoroutineScope(SupervisorJob() + coroutineDispatchers.io)
    }

    internal val mediaSessionManager by lazy {
        appContext.getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
    }

    /**
     * The handler the session callbacks are delivered on: SessionsChangedListener.java:37 registers the
     * playback callback with `(Handler) source.trackInfoLazy.getValue()` and MediaSessionSetup.kt:23, :30
     * pass `trackInfoLazy.value` as the Handler (the first commit's `by lazy { MutableStateFlow(Unit) }`
     * holder, whose one use was a flow collect, now holds that Handler). The main thread's: registering
     * from the io scope without a handler fails, as that thread has no looper.
     */
    @JvmField
    val trackInfoLazy: MutableStateFlow<Handler> = MutableStateFlow(Handler(Looper.getMainLooper()))

    internal val componentName : ComponentName by lazy {
        ComponentName(appContext, MediaListenerService::class.java)
    }

    /**
     * The track info of the observed media session. A state, as the setup path writes it
     * (`trackInfoState.value = DEFAULT`): a rendezvous shared flow would drop every tryEmit while
     * a screen collects it.
     */
    @JvmField
    val trackInfoState: MutableStateFlow<MediaPlaybackInfo> = MutableStateFlow(MediaPlaybackInfo.DEFAULT)

    /**
     * Number of startObserving calls not yet matched by stopObserving.
     */
    private val subscriberCount = java.util.concurrent.atomic.AtomicInteger(0)

    /** A field, as PollingTask (Java) reads it on each tick. */
    @JvmField @Volatile var mediaController: MediaController? = null
    /**
     * Gates publishTrackInfo and stays false until the setting has been read.
     */
    @JvmField @Volatile var dashboardSent: Boolean = false
    /**
     * Last info handed to the dashboard; a new send happens only when title or artist differ from
     * it.
     */
    @JvmField @Volatile var lastTrackInfo: MediaPlaybackInfo? = null

    /**
     * Any metadata or playback change of the watched session re-reads it: the first commit's
     * MediaCallback, which launches RefreshPlaybackJob / RefreshStateJob on coroutineScope.
     */
    @JvmField val playbackCallback = MediaCallback(this)

    @Volatile internal var isRegistered = false
    /** Follows the first active session (the first commit's listener, FileWriter2.kt:79). */
    internal val sessionsChangedListener = SessionsChangedListener(this)
    var timer: Timer? = null

    /** The observation started by startObserving (session, setting), cancelled by stopObserving. */
    private var observeJob: Job? = null

    companion object {
        @JvmStatic
        fun buildTrackInfo(controller: MediaController): MediaPlaybackInfo {
            // Without metadata the result is DEFAULT. Missing text keys become empty strings, and
            // a missing duration reads as 0.
            val metadata = controller.metadata ?: return MediaPlaybackInfo.DEFAULT
            val title = metadata.getString(MediaMetadata.METADATA_KEY_TITLE).orEmpty()
            val artist = metadata.getString(MediaMetadata.METADATA_KEY_ARTIST).orEmpty()
            val artwork = metadata.getString(MediaMetadata.METADATA_KEY_ALBUM_ART_URI).orEmpty()
            val duration = metadata.getLong(MediaMetadata.METADATA_KEY_DURATION)
            val position = controller.playbackState?.position ?: 0L
            // Only STATE_PLAYING counts as playing, so buffering or paused sessions report false.
            val isPlaying = controller.playbackState?.state == PlaybackState.STATE_PLAYING
            val playerPackage = controller.packageName

            return MediaPlaybackInfo(
                trackTitle = title,
                trackArtist = artist,
                trackArtworkUrl = artwork,
                isPlaying = isPlaying,
                trackDurationInMs = duration,
                trackPositionInMs = position,
                packageName = playerPackage
            )
        }
    }

    /**
     * What MediaSessionSetup.setUp runs first (MediaSessionSetup.kt:11). A gap, declared in no file of the
     * first commit; nothing shows what it prepares, and the source needs nothing made before its setup
     * (its manager, component name and handler are made on first use), so it returns at once.
     */
    fun prepare() = Unit

    fun refreshSessions() {
        try {
            val controllers = mediaSessionManager.getActiveSessions(componentName)
            if (controllers.isEmpty()) {
                trackInfoState.tryEmit(MediaPlaybackInfo.DEFAULT)
                publishTrackInfo(MediaPlaybackInfo.DEFAULT)
            } else {
                // Info comes from the tracked controller, not the fetched list, so active sessions
                // with no tracked controller still yield DEFAULT.
                val nextController = mediaController
                val trackInfo = nextController?.let { buildTrackInfo(it) } ?: MediaPlaybackInfo.DEFAULT

                trackInfoState.tryEmit(trackInfo)
                publishTrackInfo(trackInfo)
            }
        } catch (e: SecurityException) {
            Logger.w(
                "MediaSessionDataSource",
                "SecurityException while accessing media sessions.",
                e
            )
            trackInfoState.tryEmit(MediaPlaybackInfo.DEFAULT)
            publishTrackInfo(MediaPlaybackInfo.DEFAULT)
        }
    }

    internal suspend fun sendTrackInfoToDashboard() {
        try {
            val prefs = preferences.get()
            // A null setting counts as off, and a failed read keeps the previous value.
            dashboardSent = (SendTrackInfoToDashboardSetting.INSTANCE.readValue(prefs) as BooleanPreferenceItem).getBooleanValue()
        } catch (error: Exception) {
            Logger.e(
                "MediaSessionDataSource",
                "Failed to update send track info to dashboard.",
                error
            )
        }
    }

    fun sendPlaybackCommand(state: MediaPlaybackCommand) {
        // Does nothing without a controller or a playback state.
        val controller = mediaController ?: return
        val currentState = controller.playbackState ?: return

        when (state) {
            MediaPlaybackCommand.NextTrack -> controller.transportControls.skipToNext()
            MediaPlaybackCommand.PreviousTrack -> controller.transportControls.skipToPrevious()
            MediaPlaybackCommand.PlayPause -> {
                when (currentState.state) {
                    PlaybackState.STATE_PLAYING -> controller.transportControls.pause()
                    else -> controller.transportControls.play()
                }
            }
            is MediaPlaybackCommand.SeekTo -> controller.transportControls.seekTo(state.value)
        }

        coroutineScope.launch {
            refreshSessions()
        }
    }

    private fun publishTrackInfo(trackInfo: MediaPlaybackInfo) {
        // While the setting is off, lastTrackInfo is not updated, so the first track after
        // enabling is sent.
        if (!dashboardSent) return
        val lastInfo = lastTrackInfo
        // Position and play state changes alone never trigger a send.
        if (lastInfo == null || lastInfo.trackTitle != trackInfo.trackTitle || lastInfo.trackArtist != trackInfo.trackArtist) {
            // Set before sending, so a failed send is not retried for the same track.
            lastTrackInfo = trackInfo
            // Failures while sending are swallowed by the handler.
            coroutineScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                sendTrackInfoToDashboardUseCase.get().invoke(trackInfo)
            }
        }
    }

    fun startObserving(){
        val newCount = subscriberCount.incrementAndGet()
        // Only the transition from 0 to 1 starts observation.
        if (newCount != 1) return

        observeJob = coroutineScope.launch {
            try {
                mediaSessionManager.addOnActiveSessionsChangedListener(sessionsChangedListener,
                    componentName, trackInfoLazy.value)

                val controllers = mediaSessionManager.getActiveSessions(componentName)
                // Only the first active session is watched.
                controllers?.firstOrNull()?.let { controller ->
                    if (isRegistered) {
                        controller.unregisterCallback(playbackCallback)
                    }
                    controller.registerCallback(playbackCallback, trackInfoLazy.value)
                    isRegistered = true
                    mediaController = controller
                }
            } catch (e: SecurityException) {
                // No notification access: no session to watch; refreshSessions logs it and publishes DEFAULT.
            }
            // Runs before the setting is read, so this publish is skipped unless dashboardSent is
            // already true.
            refreshSessions()
            // The position moves without a session callback, so the watched session is re-read
            // every second while observed (the timer stopObserving cancels).
            timer?.cancel()
            timer = Timer(false).apply {
                schedule(PollingTask(this@MediaSessionDataSource, 0), 0, 1000)
            }
            // The setting is read now and again on each change (LockFlowCollector, the preference
            // observer of the session's setup): switching it off forgets the last track sent, and
            // switching it on re-reads the session, so the track playing then reaches the dashboard.
            preferences.get().observe(SendTrackInfoToDashboardSetting.KEY)
                .onStart { emit(null) }
                .collect {
                    sendTrackInfoToDashboard()
                    if (dashboardSent) refreshSessions() else lastTrackInfo = null
                }
        }

    }

    fun stopObserving() {
        val newCount = subscriberCount.decrementAndGet()
        if (newCount > 0) return

        // Extra stop calls can push the count below zero; resetting lets the next start begin
        // observation again.
        subscriberCount.set(0)

        observeJob?.cancel()
        observeJob = null
        timer?.cancel()
        timer = null
        mediaController?.unregisterCallback(playbackCallback)
        mediaSessionManager.removeOnActiveSessionsChangedListener(sessionsChangedListener)
        mediaController = null
    }

}
