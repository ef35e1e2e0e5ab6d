package app.ui2

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import ru.cyleno.vaglauncher.core.logger.Logger

/**
 * The wallpapers screen's failure handler, written from the left-out WallpaperErrorHandler.java:
 * mode 0 (the fetch) shows the error view with no rows; any other mode (a change) logs and ends
 * the loading view, keeping the rows.
 */
class ViewModelErrorHandler(
    private val viewModel: SettingsWallpapersViewModel,
    private val mode: Int,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (mode == 0) {
            Logger.e("SettingsWallpapersViewModel", "Failed load wallpapers", exception)
            viewModel.state.value = WallpaperState(emptyList(), isLoading = false, isError = true)
        } else {
            Logger.e("SettingsWallpapersViewModel", "Failed to change wallpaper", exception)
            viewModel.state.update { it.copy(isLoading = false) }
        }
    }
}
