package app.device;

import android.telephony.ServiceState;
import android.telephony.TelephonyCallback;

import androidx.annotation.RequiresApi;

import callbacks.StateUpdateAction;

/**
 * The phone-state reader's telephony callback on API 31 and later, declared in no first-commit file:
 * written from PhoneStateReader's uses (registered and unregistered as a TelephonyCallback over its
 * StateUpdateAction): each service state is handed to that action.
 */
@RequiresApi(31)
public final class CheckState extends TelephonyCallback implements TelephonyCallback.ServiceStateListener {
    private final StateUpdateAction action;

    public CheckState(StateUpdateAction action) {
        this.action = action;
    }

    @Override
    public void onServiceStateChanged(ServiceState serviceState) {
        action.onState(serviceState);
    }
}
