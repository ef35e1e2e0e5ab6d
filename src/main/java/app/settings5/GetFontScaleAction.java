/*
 * Reads the font scale stored under the fixed key font_scale, with 1.0 as the fallback, through
 * the cache of a SettingsStore. invoke discards its first argument, makes a fresh copy bound to
 * the given continuation via create, and runs invokeSuspend with Unit. invokeSuspend returns the
 * float without suspending.
 */
package app.settings5;

import kotlin.jvm.functions.Function2;

import android.content.SharedPreferences;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.ui.helpers.UiHelpers;

import ru.cyleno.vaglauncher.core.logger.Logger;

public final class GetFontScaleAction extends t8.i implements Function2<Object, Object, Object> {
    public final SettingsStore this$0;

    public GetFontScaleAction(final SettingsStore settingsStore, final Continuation continuation) {
        super(2, continuation);
        this.this$0 = settingsStore;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new GetFontScaleAction(this.this$0, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((GetFontScaleAction) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons value = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwOnFailure(o);
        final SettingsStore this$0 = this.this$0;
        final float defaultScale = 1.0f;
        // Cached values win; otherwise the preference is read once and cached.
        Object result;
        try {
            final boolean containsKey = this$0.cache.containsKey("font_scale");
            final HashMap<String, Object> cache = this$0.cache;
            if (containsKey) {
                result = cache.get("font_scale");
                // A non-Float cached under font_scale, such as an Integer, yields 1.0 on every
                // call, because nothing here replaces that entry.
                if (!(result instanceof Float)) {
                    result = null;
                }
            } else {
                // Example: with no font_scale preference, getFloat returns 1.0, which is boxed,
                // cached and returned. The next call then answers 1.0 from the cache without
                // touching SharedPreferences. A read that throws caches nothing, so the next call
                // reads again.
                final float float1 = ((SharedPreferences) this$0.getPreferences()).getFloat("font_scale", 1.0f);
                final Float scale = float1;
                cache.put("font_scale", scale);
                result = scale;
            }
        } catch (final Throwable t) {
            result = UiHelpers.wrapFailure(t);
        }
        final Throwable exceptionOrNull = UiHelpers.exceptionOrNull(result);
        if (exceptionOrNull != null) {
            Logger.INSTANCE.e("ApplicationSettings", "Failed to get value by key font_scale", exceptionOrNull);
        }
        // A Result.Failure counts as no value, so a read that threw returns 1.0 after the
        // error is logged.
        final Float n = (Float) (result instanceof Result.Failure ? null : result);
        return (n != null) ? ((float) n) : defaultScale;
    }
}
