package app.prefs;

import java.io.Serializable;

import app.coroutine.BooleanPreferenceItem;

/**
 * The static block runs after INSTANCE is built, so KEY is still null during construction. The
 * default is false.
 */
public final class SwitchScreensByWheelButtonsSetting extends BooleanPreferenceItem {

    public static final String KEY;

    public static final SwitchScreensByWheelButtonsSetting INSTANCE = new SwitchScreensByWheelButtonsSetting();

    static {
        KEY = "prefs.switch_screens_by_wheel_buttons";
    }

    @Override
    public final Serializable getDefaultValue() {
        return Boolean.FALSE;
    }

    @Override
    public final String getKey() {
        return KEY;
    }
}
