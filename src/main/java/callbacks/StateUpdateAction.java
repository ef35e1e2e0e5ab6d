package callbacks;

import android.telephony.ServiceState;

import app.device.PhoneStateReader;

/**
 * The phone-state reader's update, kind 19 of an R8-merged callback declared in no first-commit file:
 * written from PhoneStateReader's uses (fetchServiceState waits up to a second on stateLatch for a
 * listener to deliver a ServiceState, then returns serviceState). It stores the state and its time and
 * releases the wait.
 */
public final class StateUpdateAction {
    private final PhoneStateReader reader;
    private final int kind;

    public StateUpdateAction(PhoneStateReader reader, int kind) {
        this.reader = reader;
        this.kind = kind;
    }

    public void onState(ServiceState state) {
        reader.serviceState = state;
        reader.stateTimestamp = System.currentTimeMillis();
        if (reader.stateLatch != null)
            reader.stateLatch.countDown();
    }
}
