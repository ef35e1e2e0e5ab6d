/*
 * Boolean preference item stored under KEY with default false and one shared INSTANCE. Its static
 * load hands INSTANCE to PagesConfig.readBooleanNow and returns the value wrapped in a
 * LoadedSetting.
 */
package app.prefs;

import java.io.Serializable;

import app.coroutine.BooleanPreferenceItem;
import app.settings.PagesConfig;

public final class TurnOffDrlWhenHandbrakeOnSetting extends BooleanPreferenceItem {

    public static final String KEY = "is_need_turn_off_drl_indicator_when_handbrake_is_on";

    public static final TurnOffDrlWhenHandbrakeOnSetting INSTANCE = new TurnOffDrlWhenHandbrakeOnSetting();

    @Override
    public final Serializable getDefaultValue() {
        // False is returned directly as a boxed Boolean, since no DEFAULT_VALUE constant is
        // declared.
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
