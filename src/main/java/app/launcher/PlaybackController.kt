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

@Suppress("UNCHECKED_CAST")
class PlaybackController(
    @JvmField val audioManager: dagger.Lazy<AudioManager>,
    applicationSettingsHolder: SettingsStore,
    val mediaSessionDataSource: dagger.Lazy<MediaSessionDataSource>,
    val coroutineDispatchers: AppDispatchers
) {
    /**
     * Both are created on first access.
     */
    @JvmField
    val instrumentation: Lazy<Instrumentation> = lazy { Instrumentation() }

    /** SupervisorJob keeps one failing child from cancelling its siblings. */
    val scope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + coroutineDispatchers.io) }

    /** The user's switch for the steering wheel's media keys (previous, next). */
    @JvmField
    val isAttached = AtomicBoolean(false)

    /** The user's switch for the steering wheel's volume keys (up, down, mute). */
    @JvmField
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
            // The first commit's frame: ApplyUiConfigJob sets the two flags from each settings value.
            .onEach(ApplyUiConfigJob(this, null) as suspend (app.model.LoadedSettings) -> Unit)
            .launchIn(scope)
    }

    /**
     * Passing coroutineDispatchers.main runs the key-press job on the main thread whatever
     * dispatcher scope uses. The key goes through Instrumentation; if that throws, the music
     * stream's volume is adjusted instead (only volume up, down and mute have an equivalent).
     */
    fun setVolume(amount: Int) {
        // The first commit's frame: SimulateKeyPressJob sends the key, or adjusts the music stream.
        scope.launch(coroutineDispatchers.main, block = SimulateKeyPressJob(this, amount, null) as suspend CoroutineScope.() -> Unit)
    }
}
