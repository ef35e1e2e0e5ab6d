package app.device;

import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;

import callbacks.StateUpdateAction;

/**
 * The phone-state reader's listener before API 31, declared in no first-commit file: written from
 * PhoneStateReader's field and StateTask, which makes it on the listener thread: each service state goes
 * to the same update as the API 31 callback's.
 */
@SuppressWarnings("deprecation")
public final class PhoneStateCallback extends PhoneStateListener {
    private final StateUpdateAction action;

    public PhoneStateCallback(PhoneStateReader reader) {
        action = new StateUpdateAction(reader, 19);
    }

    @Override
    public void onServiceStateChanged(ServiceState serviceState) {
        action.onState(serviceState);
    }
}
