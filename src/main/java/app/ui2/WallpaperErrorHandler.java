package app.ui2;

import Y9.A0_2;

import V9.w_2;
import V9.x_2;

import ru.cyleno.vaglauncher.core.logger.Logger;

/**
 * Mode 0 handles wallpaper-load failures, and any other mode handles wallpaper-change failures.
 * Both log, then update uiState.
 */
public final class WallpaperErrorHandler extends r8.a_2 implements x_2  {
    public final int mode;
    public final SettingsWallpapersViewModel viewModel;

    public WallpaperErrorHandler(SettingsWallpapersViewModel viewModel, int mode) {
        super(w_2.a);
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void r(Throwable exc) {
        switch (mode) {
            case 0:
                // Loading the wallpapers failed
                Logger.INSTANCE.e("SettingsWallpapersViewModel", "Failed load wallpapers", exc);

                // Publish a state with an empty wallpaper list
                A0_2 stateFlow = viewModel.uiState;
                Object value;
                // Repeats until k returns true. The new state is built without reading current, so
                // every attempt publishes the same fixed state.
                do {
                    value = stateFlow.getValue();
                    WallpapersUiState current = (WallpapersUiState) value;
                } while (!stateFlow.k(value, new WallpapersUiState(o8.w_2.a, false, true)));
                break;
            default:
                // Changing the wallpaper failed
                Logger.INSTANCE.e("SettingsWallpapersViewModel", "Failed to change wallpaper", exc);

                // Update the UI state from the current value
                A0_2 stateFlow2;
                Object current2;
                do {
                    // uiState is re-read on each pass, and the copy is built from the value just
                    // read, so a retry works from the newer state.
                    stateFlow2 = viewModel.uiState;
                    current2 = stateFlow2.getValue();
                } while (!stateFlow2.k(current2, WallpapersUiState.copy$default((WallpapersUiState) current2, false, null, 6)));
                break;
        }
    }
}
