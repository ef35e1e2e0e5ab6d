/*
 * Boolean preference item under KEY whose getDefaultValue reports false. It is stateless, and one
 * shared INSTANCE represents it.
 */
package app.prefs;

import java.io.Serializable;

import app.coroutine.BooleanPreferenceItem;

public final class SendTrackInfoToDashboardSetting extends BooleanPreferenceItem {

    public static final String KEY = "send_track_info_to_dashboard";

    public static final SendTrackInfoToDashboardSetting INSTANCE = new SendTrackInfoToDashboardSetting();

    @Override
    public final Serializable getDefaultValue() {
        return Boolean.FALSE;
    }

    @Override
    public final String getKey() {
        return KEY;
    }
}
