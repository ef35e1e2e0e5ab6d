/*
 * Boolean preference item stored under KEY whose default is false, with one shared INSTANCE. The
 * static load reads INSTANCE's value through PagesConfig.readBooleanNow and wraps it in a
 * LoadedSetting for the caller.
 */
package app.prefs;

import java.io.Serializable;

import app.coroutine.BooleanPreferenceItem;
import app.settings.PagesConfig;

public final class DateOnIndicatorsSetting extends BooleanPreferenceItem {
    public static final String KEY;

    public static final DateOnIndicatorsSetting INSTANCE = new DateOnIndicatorsSetting();
    static {
        KEY = "show_date_on_indicators_page";
    }

    @Override
    public final Serializable getDefaultValue() {
        // Unlike the other indicator items shown, there is no DEFAULT_VALUE constant; false is
        // returned directly.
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
