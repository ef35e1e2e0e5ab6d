/*
 * Boolean preference item keyed by KEY and defaulting to true. The class keeps no state, so the
 * single INSTANCE stands for it.
 */
package app.prefs;

import java.io.Serializable;

import app.coroutine.BooleanPreferenceItem;

public final class FogIndicatorSetting extends BooleanPreferenceItem {
    public static final String KEY;

    public static final boolean DEFAULT_VALUE = true;

    public static final FogIndicatorSetting INSTANCE = new FogIndicatorSetting();
    static {
        KEY = "is_show_fog_indicator";
    }

    @Override
    public final Serializable getDefaultValue() {
        return DEFAULT_VALUE;
    }

    @Override
    public final String getKey() {
        return KEY;
    }
}
