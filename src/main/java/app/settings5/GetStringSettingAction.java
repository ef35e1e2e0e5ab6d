package app.settings5;

import B8.m_2;

import android.content.SharedPreferences;

import java.util.HashMap;

import n8.D_2;
import n8.n_2;

import ru.cyleno.vaglauncher.core.logger.Logger;

/**
 * Reads a string setting. The result is null when the key is absent, the read fails, or the cached
 * entry is not a String.
 */
public final class GetStringSettingAction extends t8.i implements m_2 {
    public final String $key;
    public final SettingsStore this$0;

    public GetStringSettingAction(final SettingsStore settingsStore, final String $key, final r8.d_2 continuation) {
        this.this$0 = settingsStore;
        this.$key = $key;
        super(2, continuation);
    }

    @Override
    public final r8.d_2 create(final Object o, final r8.d_2 continuation) {
        return new GetStringSettingAction(this.this$0, this.$key, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((GetStringSettingAction) create(o, (r8.d_2) o2)).invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final s8.a_2 value = s8.a_2.COROUTINE_SUSPENDED;
        z5.a_2.W(o);
        final SettingsStore this$0 = this.this$0;
        final String $key = this.$key;
        // Cached values win; otherwise the preference is read once and cached.
        Object o2;
        try {
            final boolean containsKey = this$0.cache.containsKey($key);
            final HashMap<String, Object> cache = this$0.cache;
            if (containsKey) {
                final Object cached = cache.get($key);
                o2 = cached instanceof String ? cached : null;
            } else {
                o2 = ((SharedPreferences) this$0.preferences.getValue()).getString($key, (String) null);
                // A missing preference caches null. containsKey is then true, so later calls
                // return null from the cache without rereading the preferences.
                cache.put($key, o2);
            }
        } catch (final Throwable t) {
            o2 = z5.a_2.t(t);
        }
        final Throwable t = n8.o.b(o2);
        if (t != null) {
            Logger.INSTANCE.e("ApplicationSettings", "Failed to get value by key " + $key, t);
        }
        // A result of type n_2 counts as no value and ends as null, the same as an absent key.
        final String string = (String) (o2 instanceof n_2 ? null : o2);
        return (string != null) ? string : null;
    }
}
