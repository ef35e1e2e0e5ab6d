/*
 * Boolean preference item keyed by KEY that defaults to true. Having no state, it is represented
 * by the single INSTANCE created at class load.
 */
package app.prefs;

import java.io.Serializable;

import app.coroutine.BooleanPreferenceItem;

public final class TrafficSignSetting extends BooleanPreferenceItem {
    public static final String KEY;

    public static final boolean DEFAULT_VALUE = true;

    public static final TrafficSignSetting INSTANCE = new TrafficSignSetting();
    static {
        KEY = "show_traffic_sign";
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
