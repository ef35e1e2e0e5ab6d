/*
 * Reads a string setting for $key through the cache of a SettingsStore, yielding null when the key
 * is absent, holds another type or the read fails. invoke ignores its first argument, creates a
 * fresh instance bound to the continuation via create, and runs invokeSuspend with Unit.
 * invokeSuspend returns without suspending.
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

public final class GetStringSettingAction extends t8.i implements Function2<Object, Object, Object> {
    public final String $key;
    public final SettingsStore this$0;

    /**
     * The captured store and key are copied by create into each new instance.
     */
    public GetStringSettingAction(final SettingsStore settingsStore, final String $key, final Continuation continuation) {
        super(2, continuation);
        this.this$0 = settingsStore;
        this.$key = $key;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new GetStringSettingAction(this.this$0, this.$key, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((GetStringSettingAction) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons value = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwOnFailure(o);
        final SettingsStore this$0 = this.this$0;
        final String $key = this.$key;
        // Cached values win; otherwise the preference is read once and cached.
        Object o2;
        try {
            final boolean containsKey = this$0.cache.containsKey($key);
            final HashMap<String, Object> cache = this$0.cache;
            if (containsKey) {
                final Object cached = cache.get($key);
                // A cached non-String, for example a Boolean stored by the boolean getter, reads
                // as null.
                o2 = cached instanceof String ? cached : null;
            } else {
                // With a null default, an absent preference puts null into the cache. containsKey
                // still sees that entry, so later calls answer null from the cache instead of
                // reading SharedPreferences again while the entry remains.
                o2 = ((SharedPreferences) this$0.getPreferences()).getString($key, (String) null);
                cache.put($key, o2);
            }
        } catch (final Throwable t) {
            o2 = UiHelpers.wrapFailure(t);
        }
        final Throwable t = UiHelpers.exceptionOrNull(o2);
        if (t != null) {
            Logger.INSTANCE.e("ApplicationSettings", "Failed to get value by key " + $key, t);
        }
        // A Result.Failure counts as no value and ends as null, the same as an absent key.
        final String string = (String) (o2 instanceof Result.Failure ? null : o2);
        return (string != null) ? string : null;
    }
}
