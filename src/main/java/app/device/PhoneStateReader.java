/*
 * Fetches the telephony ServiceState synchronously: a state under one second old is reused,
 * otherwise a listener starts on its own handler thread and the caller blocks up to one second. On
 * SDK 31 and later a TelephonyCallback is registered through a HandlerExecutor; on older levels a
 * StateTask posted to the handler does the setup. serviceState and stateTimestamp hold the last
 * delivered state, and stateLatch lets the wait end early once counted down.
 */
package app.device;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import callbacks.StateUpdateAction;
import executors.HandlerExecutor;

import java.util.HashSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class PhoneStateReader
{
    /**
     * Permissions this reader needs: phone state and coarse location.
     */
    public static final HashSet requiredPermissions =
            CanTraceCommand.setOf(new PermissionType[] { PermissionType.READ_PHONE_STATE, PermissionType.ACCESS_COARSE_LOCATION });
    public final TelephonyManager telephonyManager;
    public CheckState registeredCallback;
    public Handler listenerHandler;
    public HandlerThread listenerThread;
    public final Context context;
    public boolean listening;
    public ServiceState serviceState;
    public long stateTimestamp;
    public PhoneStateCallback telephonyCallback;
    public CountDownLatch stateLatch;

    public PhoneStateReader(Context context, TelephonyManager telephonyManager)
    {
        this.context = context;
        this.telephonyManager = telephonyManager;
    }

    public final ServiceState fetchServiceState()
    {
        ServiceState ss = null;
        // A cached state is reused while stateTimestamp plus 1,000 ms is later than now; stamped
        // at t=5,000 it serves calls until t=5,999.
        if (serviceState != null && stateTimestamp + 1000 > System.currentTimeMillis())
            ss = serviceState;
        // With the SIM absent nothing is queried, and null is returned when no fresh state exists.
        if (ss == null && telephonyManager.getSimState() != TelephonyManager.SIM_STATE_ABSENT)
        {
            // A fresh latch is made for each fetch.
            stateLatch = new CountDownLatch(1);
            synchronized (this)
            {
                listening = true;
                listenerThread = new HandlerThread("PhoneStateListener");
                listenerThread.start();
                listenerHandler = new Handler(listenerThread.getLooper());
                if (Build.VERSION.SDK_INT >= 31)
                {
                    HandlerExecutor executor = new HandlerExecutor(listenerHandler, 1);
                    CheckState callback = new CheckState(new StateUpdateAction(this, 19));
                    telephonyManager.registerTelephonyCallback(
                            executor, callback);
                    registeredCallback = callback;
                }
                else
                    listenerHandler.post(new StateTask(this, 0));
            }
            // wait up to a second for the listener to deliver a state
            try
            {
                // The wait ends after at most 1,000 ms even if no state arrives; an interrupt also
                // ends it early.
                stateLatch.await((long) 1000, TimeUnit.MILLISECONDS);
            }
            catch (InterruptedException ignored)
            {
            }

            // The listener is torn down whether or not a state arrived, and whatever serviceState
            // holds then is returned, possibly stale or null.
            stopListening();
            return serviceState;
        }
        return ss;
    }

    public final synchronized void stopListening()
    {
        // Once listening is cleared, further calls do nothing.
        if (!listening)
            return;
        listening = false;
        // On SDK 31 and later the callback is unregistered and the thread quit here; on older
        // levels StateTask 1 does the teardown on the listener thread.
        if (Build.VERSION.SDK_INT >= 31)
        {
            CheckState callback = registeredCallback;
            if (callback != null)
                telephonyManager.unregisterTelephonyCallback(
                        callback);
            registeredCallback = null;
            listenerThread.quitSafely();
        }
        else
            listenerHandler.post(new StateTask(this, 1));
    }

}
