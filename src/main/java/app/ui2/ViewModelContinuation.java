package app.ui2;

import app.settings.wallpaper.WallpaperUiItem;

// Continuation for SettingsWallpapersViewModel.selectWallpaper
public final class ViewModelContinuation extends t8.c_2 {

    public final SettingsWallpapersViewModel owner; // Outer SettingsWallpapersViewModel instance

    public SettingsWallpapersViewModel viewModel;
    public Object result; // Result passed on resumption
    public int state; // Coroutine state label (suspension point index)
    public WallpaperUiItem stateHolder;

    public ViewModelContinuation(SettingsWallpapersViewModel owner, t8.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit flags a resumption. selectWallpaper is re-entered with null for its second
        // argument and this continuation.
        this.state |= Integer.MIN_VALUE;
        return SettingsWallpapersViewModel.selectWallpaper(owner, null, this);
    }
}
