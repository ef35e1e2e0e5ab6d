/*
 * Receives telephony callbacks and hands each change to a coroutine. A call forwarding indicator
 * change is launched as a ForwardingIndicatorTask on forwardingSink's scope. A call state code is
 * first mapped to a marker object and then launched as a SuspendTask2 on stateSink's scope.
 */
package ru.fp.sdk.corext;

import android.telephony.TelephonyCallback;

public final class CallStateMonitor extends TelephonyCallback implements TelephonyCallback.CallForwardingIndicatorListener,
        TelephonyCallback.CallStateListener {
    public final SessionHolder forwardingSink;
    public final SessionHolder stateSink;

    public CallStateMonitor(SessionHolder forwardingHolder, SessionHolder stateHolder) {
        super();
        this.forwardingSink = forwardingHolder;
        this.stateSink = stateHolder;
    }

    public final void onCallForwardingIndicatorChanged(boolean callForwardingIndicator) {
        SessionHolder sessionHolder2 = this.forwardingSink;
        sessionHolder2.scope.launch(new ForwardingIndicatorTask(sessionHolder2, callForwardingIndicator, null));
    }

    public final void onCallStateChanged(int state) {
        Object detectedApp;
        // The TelephonyManager codes 0 (idle), 1 (ringing) and 2 (off-hook) map to IdleCallState,
        // DefaultHandler and DefaultCallListener.
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    detectedApp = null;
                } else {
                    detectedApp = DefaultCallListener.instance;
                }
            } else {
                detectedApp = DefaultHandler.INSTANCE;
            }
        } else {
            detectedApp = IdleCallState.INSTANCE;
        }
        // Any other code leaves detectedApp null and launches nothing.
        if (detectedApp == null) {
            return;
        }
        SessionHolder sessionHolder2 = this.stateSink;
        sessionHolder2.scope.launch(new SuspendTask2(sessionHolder2, detectedApp, null, 7));
    }
}
