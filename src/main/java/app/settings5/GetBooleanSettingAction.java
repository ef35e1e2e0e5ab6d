package app.settings5;

import B8.m_2;

import android.content.SharedPreferences;

import java.util.HashMap;

import n8.D_2;
import n8.n_2;

import ru.cyleno.vaglauncher.core.logger.Logger;

/**
 * Reads a boolean setting through the store cache. The first read of a key fills the cache from
 * the preferences.
 */
public final class GetBooleanSettingAction extends t8.i implements m_2 {
    public final boolean $defaultValue;
    public final String $key;
    public final SettingsStore this$0;

    public GetBooleanSettingAction(final SettingsStore settingsStore, final String key, final boolean defaultValue, final r8.d_2 continuation) {
        this.this$0 = settingsStore;
        this.$key = key;
        this.$defaultValue = defaultValue;
        super(2, continuation);
    }

    @Override
    public final r8.d_2 create(final Object o, final r8.d_2 continuation) {
        return new GetBooleanSettingAction(this.this$0, this.$key, this.$defaultValue, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((GetBooleanSettingAction) create(o, (r8.d_2) o2)).invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final boolean $defaultValue = this.$defaultValue;
        final s8.a_2 value = s8.a_2.COROUTINE_SUSPENDED;
        z5.a_2.W(o);
        final SettingsStore this$0 = this.this$0;
        final String $key = this.$key;
        // Cached values win; otherwise the preference is read once and cached.
        Object result;
        try {
            final boolean containsKey = this$0.cache.containsKey($key);
            final HashMap<String, Object> cache = this$0.cache;
            if (containsKey) {
                result = cache.get($key);
                // A cached entry of another type becomes null, so the caller gets $defaultValue
                // instead of a cast failure.
                if (!(result instanceof Boolean)) {
                    result = null;
                }
            } else {
                result = ((SharedPreferences) this$0.preferences.getValue()).getBoolean($key, $defaultValue);
                // When the preference is absent, getBoolean returns the default and that value is
                // cached. A later call with a different default still gets this first one.
                cache.put($key, result);
            }
        } catch (final Throwable t) {
            result = z5.a_2.t(t);
        }
        final Throwable t = n8.o.b(result);
        if (t != null) {
            Logger.INSTANCE.e("ApplicationSettings", "Failed to get value by key " + $key, t);
        }
        // A result of type n_2 counts as no value, so a failed read falls back to $defaultValue
        // after logging.
        final Boolean stored = (Boolean) (result instanceof n_2 ? null : result);
        return stored != null ? stored.booleanValue() : $defaultValue;
    }
}
