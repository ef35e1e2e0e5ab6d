/*
 * Callbacks for phone call transitions; the ending callbacks receive both the time the call began
 * and the time it ended.
 */
package app.device;

import java.util.Date;

public interface CallStateListener {
	void onOutgoingCallStarted(Date startTime);

	void onOutgoingCallEnded(Date startTime, Date endTime);

	void onIncomingCallRinging(Date startTime);

	void onIncomingCallAnswered(Date startTime);

	void onMissedCall(Date startTime);

	void onAnsweredCallEnded(Date startTime, Date endTime);
}
