package app.launcher

import app.concurrency.AppDispatchers
import app.ui2.DispatchingProvider
import app.di.ProvidersFactory
import app.settings5.SettingsStore
import app.launcher2.MediaSessionDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class PlaybackController(
    val audioManager: dagger.Lazy<*>,
    applicationSettingsHolder: SettingsStore,
    val mediaSessionDataSource: dagger.Lazy<*>,
    val coroutineDispatchers: AppDispatchers
) {
    /**
     * Both are created on first access.
     */
    val actionCallback by lazy(ProvidersFactory(7))

    val scope: CoroutineScope by lazy(DispatchingProvider(this, 8))

    val miniControlVisible = AtomicBoolean(false)

    val overlayShown = AtomicBoolean(false)


    /**
     * Observation starts at construction; settings changes are applied for as long as scope is
     * active.
     */
    init {
        (mediaSessionDataSource.get() as MediaSessionDataSource).startObserving()

        Y9.m0_2.k(applicationSettingsHolder.settings)
            .onEach(ApplyUiConfigJob(this))
            .launchIn(scope)
    }

    /**
     * Passing coroutineDispatchers.main runs the key-press job on the main thread whatever
     * dispatcher scope uses.
     */
    fun setVolume(amount: Int) {
        scope.launch(coroutineDispatchers.main, block = SimulateKeyPressJob(this, amount))
    }
}
