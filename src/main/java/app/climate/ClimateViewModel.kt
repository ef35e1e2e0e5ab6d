package app.climate

import android.content.Context
import android.view.WindowManager
import app.concurrency.AppDispatchers
import app.overlay.tint.TintOverlay
import app.resources.StringResources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import vehicle.display.Climate
import javax.inject.Provider

/**
 * The climate overlay that the CAN service shows above all apps when the car's climate changes
 * (CanBusServiceSession binds each change into it). Its parts are made on first use, so nothing
 * touches the window manager until an overlay is shown.
 */
class ClimateViewModel(
    @JvmField val appContext: Provider<Context>,
    val resourceProvider: Provider<StringResources>,
    val dispatchers: Provider<AppDispatchers>,
) {
    /** Overlay work runs on the main thread, in a scope of its own. */
    @JvmField val lazyAppConfig: Lazy<CoroutineScope> = lazy { CoroutineScope(SupervisorJob() + dispatchers.get().main) }
    val lazyWindowManager: Lazy<WindowManager> = lazy { appContext.get().getSystemService(WindowManager::class.java) }
    @JvmField val lazyClimateView: Lazy<TintOverlay> = lazy {
        TintOverlay(resourceProvider.get(), appContext.get(), lazyWindowManager.value)
    }

    /**
     * The overlay's initializer (ClimateDependencyFactory's index 4, an OverlayInitializer), made
     * when ResetStateCoroutine first reads it.
     */
    @JvmField
    val lazyClimateController: Lazy<Any?> = lazy(ClimateDependencyFactory(this, 4))

    /**
     * The state last shown, so a repeat of the same state is not bound again (set by the
     * session's climate updater before it binds).
     */
    var climateState = Climate()
}
