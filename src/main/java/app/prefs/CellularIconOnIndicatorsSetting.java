/*
 * Boolean preference item under KEY with default true and a single stateless INSTANCE. The static
 * load asks PagesConfig.readBooleanNow for that instance's current value and returns it inside a
 * new LoadedSetting.
 */
package app.prefs;

import java.io.Serializable;

import app.coroutine.BooleanPreferenceItem;
import app.settings.PagesConfig;

public final class CellularIconOnIndicatorsSetting extends BooleanPreferenceItem {

    public static final String KEY;
    public static final boolean DEFAULT_VALUE = true;

    public static final CellularIconOnIndicatorsSetting INSTANCE = new CellularIconOnIndicatorsSetting();
    static {
        KEY = "show_cellular_icon_on_indicators_page";
    }

    @Override
    public final Serializable getDefaultValue() {
        // Autoboxing turns the true constant into Boolean.TRUE, which is the Serializable value
        // returned here.
        return DEFAULT_VALUE;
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
