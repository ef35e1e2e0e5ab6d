/*
 * Boolean preference item stored under KEY with default false, represented by one shared INSTANCE.
 * Its static load calls PagesConfig.readBooleanNow with INSTANCE and wraps the boolean result in a
 * new LoadedSetting.
 */
package app.prefs;

import java.io.Serializable;

import app.coroutine.BooleanPreferenceItem;
import app.settings.PagesConfig;

public final class SwitchScreensByWheelButtonsSetting extends BooleanPreferenceItem {

    public static final String KEY;

    public static final SwitchScreensByWheelButtonsSetting INSTANCE = new SwitchScreensByWheelButtonsSetting();

    static {
        KEY = "prefs.switch_screens_by_wheel_buttons";
    }

    @Override
    public final Serializable getDefaultValue() {
        // No DEFAULT_VALUE constant exists here, so the boxed Boolean.FALSE is returned directly.
        return Boolean.FALSE;
    }

    @Override
    public final String getKey() {
        return KEY;
    }

    /**
     * The stored value read now (app/indicators/IndicatorStateUpdater's settings step, which runs on
     * the io dispatcher).
     */
    public static LoadedSetting load(PagesConfig prefs) {
        return new LoadedSetting(prefs.readBooleanNow(INSTANCE));
    }
}
