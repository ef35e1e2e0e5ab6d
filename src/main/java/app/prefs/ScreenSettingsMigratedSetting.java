/*
 * Boolean preference item stored under KEY whose default is false. Here KEY is assigned in the
 * static block before INSTANCE is built, and that one INSTANCE represents the item.
 */
package app.prefs;

import java.io.Serializable;

import app.coroutine.BooleanPreferenceItem;

public final class ScreenSettingsMigratedSetting extends BooleanPreferenceItem {

    public static final String KEY;
    static {
        KEY = "IsScreenSettingsMigratedToDatabasePreferenceItem";
    }

    public static final ScreenSettingsMigratedSetting INSTANCE = new ScreenSettingsMigratedSetting();

    @Override
    public final Serializable getDefaultValue() {
        return Boolean.FALSE;
    }

    @Override
    public final String getKey() {
        return KEY;
    }
}
