/*
 * Coroutine body that restarts MainActivity when a loaded UiConfigurationSnapshot asks for a
 * different theme resource or font scale than the activity is using. invoke creates a fresh
 * instance with the snapshot in L$0 and runs invokeSuspend straight away. The activity's
 * recreating flag is set before recreate() is called, so later snapshots reaching this activity
 * instance are skipped and it requests only one recreation.
 */
package app.di;

import app.ui.helpers.UiHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import app.launcher.UiConfigurationSnapshot;
import ru.cyleno.vaglauncher.MainActivity;

public final class RecreateOnChangeHandler extends t8.i implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public Object L$0;

    public RecreateOnChangeHandler(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RecreateOnChangeHandler recreateOnChangeHandler = new RecreateOnChangeHandler(this.activity, continuation);
        recreateOnChangeHandler.L$0 = obj;
        return recreateOnChangeHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RecreateOnChangeHandler recreateOnChangeHandlerCreate = (RecreateOnChangeHandler) create((UiConfigurationSnapshot) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        recreateOnChangeHandlerCreate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwOnFailure(obj);
        // The snapshot must be non-null, since isLoaded is read from it without a check.
        UiConfigurationSnapshot uiConfigurationSnapshot = (UiConfigurationSnapshot) this.L$0;
        // Recreates the activity once when the loaded theme or font scale differs from the current one.
        if (uiConfigurationSnapshot.isLoaded) {
            MainActivity mainActivity = this.activity;
            if (!mainActivity.recreating) {
                int currentThemeId = mainActivity.themeResId;
                int newThemeId = uiConfigurationSnapshot.themeId;
                // Either difference is enough: with an equal theme ID but a font scale that
                // changed at all, the OR is still true and the restart happens; snapshots not yet
                // loaded never reach this test.
                if (newThemeId != currentThemeId || uiConfigurationSnapshot.fontScale != mainActivity.fontScale) {
                    mainActivity.recreating = true;
                    mainActivity.recreate();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
