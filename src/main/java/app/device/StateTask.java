package app.device;

import android.os.Looper;
import android.telephony.PhoneStateListener;

/**
 * The phone-state reader's tasks before API 31, an R8-merged Runnable declared in no first-commit file:
 * written from PhoneStateReader's uses, posted to its listener thread. Kind 0 starts listening for the
 * service state there; kind 1 stops listening and ends the thread.
 */
@SuppressWarnings("deprecation")
public final class StateTask implements Runnable {
    private final PhoneStateReader reader;
    private final int kind;

    public StateTask(PhoneStateReader reader, int kind) {
        this.reader = reader;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            reader.telephonyCallback = new PhoneStateCallback(reader);
            reader.telephonyManager.listen(reader.telephonyCallback, PhoneStateListener.LISTEN_SERVICE_STATE);
        } else {
            if (reader.telephonyCallback != null)
                reader.telephonyManager.listen(reader.telephonyCallback, PhoneStateListener.LISTEN_NONE);
            reader.telephonyCallback = null;
            Looper.myLooper().quitSafely();
        }
    }
}
