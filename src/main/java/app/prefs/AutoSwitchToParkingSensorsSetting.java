/*
 * Boolean preference item stored under KEY whose getDefaultValue reports false. The class holds no
 * state of its own, so the one shared INSTANCE is enough to stand for it.
 */
package app.prefs;

import java.io.Serializable;

import app.coroutine.BooleanPreferenceItem;

public final class AutoSwitchToParkingSensorsSetting extends BooleanPreferenceItem {

    public static final String KEY = "is_need_auto_switch_to_parking_sensors";

    public static final AutoSwitchToParkingSensorsSetting INSTANCE = new AutoSwitchToParkingSensorsSetting();

    @Override
    public final Serializable getDefaultValue() {
        return Boolean.FALSE;
    }

    @Override
    public final String getKey() {
        return KEY;
    }
}
