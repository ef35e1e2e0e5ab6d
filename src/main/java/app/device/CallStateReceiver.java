/*
 * Turns phone-state broadcasts into call events: each broadcast is mapped to a state number, and
 * only a change from the previous state produces a callback to the listener. The fields callStart,
 * lastState and answered carry what is needed between broadcasts to tell incoming from outgoing
 * calls and missed from answered ones.
 */
package app.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import java.util.Date;

public final class CallStateReceiver extends BroadcastReceiver {
	public final CachedValueSource listener;
	public Date callStart;
	/**
	 * 0 idle, 1 ringing, 2 off hook; starts at idle.
	 */
	public int lastState;
	public boolean answered;

	public CallStateReceiver(final CallStateListener callStateListener) {
		this.lastState = 0;
		// The listener must also be a CachedValueSource, or this cast throws ClassCastException.
		this.listener = (CachedValueSource) callStateListener;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		if ("android.intent.action.PHONE_STATE".equals(intent.getAction())) {
			final String stringExtra = intent.getStringExtra("state");
			// Any state other than off hook or ringing, including a missing extra, counts as idle
			// (0).
			int n = 0;
			if (stringExtra != null) {
				if (stringExtra.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
					n = 2;
				} else if (stringExtra.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
					n = 1;
				}
			}
			// A repeated broadcast with the same state produces no callback.
			if (this.lastState != n) {
				final Date date = new Date();
				switch (n) {
					case 1:
						this.answered = true;
						this.callStart = date;
						((CallStateListener) this.listener).onIncomingCallRinging(date);
						break;
					case 2:
						this.callStart = date;
						// Off hook straight from idle means an outgoing call; off hook after
						// ringing means the incoming call was answered.
						if (this.lastState != 1) {
							this.answered = false;
							((CallStateListener) this.listener).onOutgoingCallStarted(date);
							break;
						}
						this.answered = true;
						((CallStateListener) this.listener).onIncomingCallAnswered(date);
						break;
					default:
						// Back to idle: from ringing the call was missed; otherwise answered tells
						// an answered incoming call from an outgoing one, both reported with the
						// start time kept in callStart.
						if (this.lastState == 1) {
							((CallStateListener) this.listener).onMissedCall(this.callStart);
							break;
						}
						if (this.answered) {
							((CallStateListener) this.listener).onAnsweredCallEnded(this.callStart, date);
							break;
						}
						((CallStateListener) this.listener).onOutgoingCallEnded(this.callStart, date);
						break;
				}
				this.lastState = n;
			}
		}
	}
}
