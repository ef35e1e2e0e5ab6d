package app.launcher

import android.app.Instrumentation
import android.media.AudioManager
import android.view.KeyEvent
import app.concurrency.AppDispatchers
import app.settings5.SettingsStore
import app.launcher2.MediaSessionDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.core.logger.Logger
import java.util.concurrent.atomic.AtomicBoolean

class PlaybackController(
    val audioManager: dagger.Lazy<AudioManager>,
    applicationSettingsHolder: SettingsStore,
    val mediaSessionDataSource: dagger.Lazy<MediaSessionDataSource>,
    val coroutineDispatchers: AppDispatchers
) {
    /**
     * Both are created on first access.
     */
    val instrumentation by lazy { Instrumentation() }

    /** SupervisorJob keeps one failing child from cancelling its siblings. */
    val scope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + coroutineDispatchers.io) }

    /** The user's switch for the steering wheel's media keys (previous, next). */
    val isAttached = AtomicBoolean(false)

    /** The user's switch for the steering wheel's volume keys (up, down, mute). */
    val isReleased = AtomicBoolean(false)


    /**
     * Observation starts at construction; settings changes are applied for as long as scope is
     * active.
     */
    init {
        mediaSessionDataSource.get().startObserving()

        // The store's channel keeps no value, so a load is asked for once this collector is there.
        // The two flags are set one after the other, not atomically.
        applicationSettingsHolder.settingsChannel
            .onSubscription { applicationSettingsHolder.refresh() }
            .onEach { settings ->
                isAttached.set(settings.handleMedia)
                isReleased.set(settings.handleVolume)
            }
            .launchIn(scope)
    }

    /**
     * Passing coroutineDispatchers.main runs the key-press job on the main thread whatever
     * dispatcher scope uses. The key goes through Instrumentation; if that throws, the music
     * stream's volume is adjusted instead (only volume up, down and mute have an equivalent).
     */
    fun setVolume(amount: Int) {
        scope.launch(coroutineDispatchers.main) {
            try {
                instrumentation.sendKeyDownUpSync(amount)
            } catch (e: Exception) {
                Logger.e("AudioUtil", "Failed to simulate key event, falling back to AudioManager", e)
                val direction = when (amount) {
                    KeyEvent.KEYCODE_VOLUME_UP -> AudioManager.ADJUST_RAISE
                    KeyEvent.KEYCODE_VOLUME_DOWN -> AudioManager.ADJUST_LOWER
                    KeyEvent.KEYCODE_VOLUME_MUTE -> AudioManager.ADJUST_TOGGLE_MUTE
                    else -> return@launch
                }
                audioManager.get().adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, AudioManager.FLAG_SHOW_UI)
            }
        }
    }
}
