package app.di;

import app.launcher.UiConfigurationSnapshot;
import ru.cyleno.vaglauncher.MainActivity;

/**
 * Handles UiConfigurationSnapshot emissions for the activity. Each emission gets its own instance
 * from create.
 */
public final class RecreateOnChangeHandler extends t8.i implements B8.m_2 {
    public final MainActivity activity;
    public Object L$0;

    public RecreateOnChangeHandler(MainActivity mainActivity, r8.d_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final r8.d_2 create(Object obj, r8.d_2 continuation) {
        RecreateOnChangeHandler recreateOnChangeHandler = new RecreateOnChangeHandler(this.activity, continuation);
        recreateOnChangeHandler.L$0 = obj;
        return recreateOnChangeHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RecreateOnChangeHandler recreateOnChangeHandlerCreate = (RecreateOnChangeHandler) create((UiConfigurationSnapshot) obj, (r8.d_2) obj2);
        n8.D_2 unit = n8.D_2.a;
        recreateOnChangeHandlerCreate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        s8.a_2 coroutineSingletons = s8.a_2.COROUTINE_SUSPENDED;
        z5.a_2.W(obj);
        UiConfigurationSnapshot uiConfigurationSnapshot = (UiConfigurationSnapshot) this.L$0;
        // Recreates the activity once when the loaded theme or font scale differs from the current one.
        if (uiConfigurationSnapshot.isLoaded) {
            MainActivity mainActivity = this.activity;
            if (!mainActivity.pendingFlag) {
                int currentThemeId = mainActivity.themeResId;
                int newThemeId = uiConfigurationSnapshot.themeId;
                if (newThemeId != currentThemeId || uiConfigurationSnapshot.fontScale != mainActivity.fontScale) {
                    // The flag is set before recreate() so later emissions reaching this activity
                    // do not recreate it again. This handler never clears it.
                    mainActivity.pendingFlag = true;
                    mainActivity.recreate();
                }
            }
        }
        return n8.D_2.a;
    }
}
