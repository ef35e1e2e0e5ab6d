package app.ui2;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.flow.MutableStateFlow;

import ru.cyleno.vaglauncher.core.logger.Logger;

/**
 * The state class is the one LoadStateCollector names WallpaperState (this file's shrunk name for it
 * was WallpapersUiState); its copy keeps the rows and the error flag, as copy$default did.
 *
 * Mode 0 handles wallpaper-load failures, and any other mode handles wallpaper-change failures.
 * Both log, then update uiState.
 */
public final class WallpaperErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler  {
    public final int mode;
    public final SettingsWallpapersViewModel viewModel;

    public WallpaperErrorHandler(SettingsWallpapersViewModel viewModel, int mode) {
        super(CoroutineExceptionHandler.Key);
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exc) {
        switch (mode) {
            case 0:
                // Loading the wallpapers failed
                Logger.INSTANCE.e("SettingsWallpapersViewModel", "Failed load wallpapers", exc);

                // Publish a state with an empty wallpaper list
                MutableStateFlow stateFlow = viewModel.uiState;
                Object value;
                // Repeats until k returns true. The new state is built without reading current, so
                // every attempt publishes the same fixed state.
                do {
                    value = stateFlow.getValue();
                    WallpaperState current = (WallpaperState) value;
                } while (!stateFlow.compareAndSet(value, new WallpaperState(CollectionsKt.emptyList(), false, true)));
                break;
            default:
                // Changing the wallpaper failed
                Logger.INSTANCE.e("SettingsWallpapersViewModel", "Failed to change wallpaper", exc);

                // Update the UI state from the current value
                MutableStateFlow stateFlow2;
                Object current2;
                do {
                    // uiState is re-read on each pass, and the copy is built from the value just
                    // read, so a retry works from the newer state.
                    stateFlow2 = viewModel.uiState;
                    current2 = stateFlow2.getValue();
                } while (!stateFlow2.compareAndSet(current2, ((WallpaperState) current2).copy(((WallpaperState) current2).getUiItems(), false, ((WallpaperState) current2).isError())));
                break;
        }
    }
}
