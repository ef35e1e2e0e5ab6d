/*
 * Boolean preference item stored under KEY, with getDefaultValue returning true. It is stateless,
 * so one shared INSTANCE represents it.
 */
package app.prefs;

import java.io.Serializable;

import app.coroutine.BooleanPreferenceItem;

public final class FirstLaunchVersion113Setting extends BooleanPreferenceItem {
    public static final String KEY;

    public static final boolean DEFAULT_VALUE = true;

    public static final FirstLaunchVersion113Setting INSTANCE = new FirstLaunchVersion113Setting();
    static {
        KEY = "version_1.13_first_launch";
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
