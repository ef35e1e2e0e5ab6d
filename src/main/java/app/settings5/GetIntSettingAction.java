/*
 * Reads an int setting for $key through the cache of a SettingsStore, with $defaultValue as the
 * fallback. invoke ignores its first argument, creates a fresh instance bound to the continuation
 * through create, and runs invokeSuspend with Unit. invokeSuspend returns the int without
 * suspending.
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

public final class GetIntSettingAction extends t8.i implements Function2<Object, Object, Object> {
    public final int $defaultValue;
    public final String $key;
    public final SettingsStore this$0;

    /**
     * Holds the store, key and fallback; create copies all three so each run gets its own
     * instance.
     */
    public GetIntSettingAction(final SettingsStore settingsStore, final String key, final int defaultValue, final Continuation continuation) {
        super(2, continuation);
        this.this$0 = settingsStore;
        this.$key = key;
        this.$defaultValue = defaultValue;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new GetIntSettingAction(this.this$0, this.$key, this.$defaultValue, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((GetIntSettingAction) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final int $defaultValue = this.$defaultValue;
        final CoroutineSingletons value = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwOnFailure(o);
        final SettingsStore this$0 = this.this$0;
        final String $key = this.$key;
        // Cached values win; otherwise the preference is read once and cached.
        Object valueOf;
        try {
            final boolean containsKey = this$0.cache.containsKey($key);
            final HashMap<String, Object> cache = this$0.cache;
            if (containsKey) {
                valueOf = cache.get($key);
                // The int, boolean and string getters share one cache. So if this key was cached
                // as another type (say Boolean true), every call returns $defaultValue, e.g. 5,
                // while the foreign entry stays.
                if (!(valueOf instanceof Integer)) {
                    valueOf = null;
                }
            } else {
                // The same default is passed to getInt, so an absent preference caches
                // $defaultValue itself. A later call passing a different default, say 7 after 5,
                // still gets 5 from the cache.
                final int int1 = ((SharedPreferences) this$0.getPreferences()).getInt($key, $defaultValue);
                valueOf = Integer.valueOf(int1);
                cache.put($key, valueOf);
            }
        } catch (final Throwable t) {
            valueOf = UiHelpers.wrapFailure(t);
        }
        final Throwable t = UiHelpers.exceptionOrNull(valueOf);
        if (t != null) {
            Logger.INSTANCE.e("ApplicationSettings", "Failed to get value by key " + $key, t);
        }
        // A Result.Failure counts as no value, so a failed read returns $defaultValue after
        // logging.
        final Integer stored = (Integer) (valueOf instanceof Result.Failure ? null : valueOf);
        return stored != null ? stored.intValue() : $defaultValue;
    }
}
