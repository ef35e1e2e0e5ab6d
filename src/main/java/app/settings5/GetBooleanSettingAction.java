/*
 * Reads a boolean setting for $key through the cache of a SettingsStore, packaged as a
 * two-argument function object. invoke ignores its first argument. It builds a fresh instance
 * bound to the continuation it gets through create, then runs invokeSuspend on it with Unit.
 * invokeSuspend returns the boolean directly without suspending, and falls back to $defaultValue
 * whenever no Boolean can be produced.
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

public final class GetBooleanSettingAction extends t8.i implements Function2<Object, Object, Object> {
    public final boolean $defaultValue;
    public final String $key;
    public final SettingsStore this$0;

    /**
     * Captures the store, key and fallback so create can copy them into each new instance.
     */
    public GetBooleanSettingAction(final SettingsStore settingsStore, final String key, final boolean defaultValue, final Continuation continuation) {
        super(2, continuation);
        this.this$0 = settingsStore;
        this.$key = key;
        this.$defaultValue = defaultValue;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new GetBooleanSettingAction(this.this$0, this.$key, this.$defaultValue, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((GetBooleanSettingAction) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final boolean $defaultValue = this.$defaultValue;
        final CoroutineSingletons value = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwOnFailure(o);
        final SettingsStore this$0 = this.this$0;
        final String $key = this.$key;
        // Cached values win; otherwise the preference is read once and cached.
        Object result;
        try {
            final boolean containsKey = this$0.cache.containsKey($key);
            final HashMap<String, Object> cache = this$0.cache;
            if (containsKey) {
                result = cache.get($key);
                // The cache is one HashMap shared by the store's getters. If another type sits
                // under this key (say an Integer from the int getter), the call returns
                // $defaultValue and that entry is left in place.
                if (!(result instanceof Boolean)) {
                    result = null;
                }
            } else {
                // SharedPreferences.getBoolean throws ClassCastException when the stored value is
                // not a boolean. The catch turns that into a logged fallback, and since put is
                // skipped nothing is cached.
                result = ((SharedPreferences) this$0.getPreferences()).getBoolean($key, $defaultValue);
                cache.put($key, result);
            }
        } catch (final Throwable t) {
            result = UiHelpers.wrapFailure(t);
        }
        final Throwable t = UiHelpers.exceptionOrNull(result);
        if (t != null) {
            Logger.INSTANCE.e("ApplicationSettings", "Failed to get value by key " + $key, t);
        }
        // A Result.Failure counts as no value, so a failed read falls back to $defaultValue
        // after logging.
        final Boolean stored = (Boolean) (result instanceof Result.Failure ? null : result);
        return stored != null ? stored.booleanValue() : $defaultValue;
    }
}
