package app.device;

import android.content.Context;

/**
 * The verify-apps collector's state, declared in no first-commit file: written from its uses in
 * VerifyAppsChecker (its context, for SafetyNet.getClient, and updateValue, cleared before the check and
 * set to 1/0 when the check answers). It keeps the last value for its reader.
 */
public final class SafetyNetState {
    public final Context context;
    public volatile Integer value;

    public SafetyNetState(Context context) {
        this.context = context;
    }

    public void updateValue(Integer value) {
        this.value = value;
    }
}
