package ru.fp.sdk.corext

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The sink CallStateMonitor hands the phone's call state to: it launches one task per change on
 * [scope] (CallStateMonitor.java:23, :49), which keeps the latest value. A gap, declared in no file
 * of the first commit; only the members CallStateMonitor and its tasks use.
 */
class SessionHolder(@JvmField val scope: Transport) {
    /** The last call-forwarding indicator reported, null before the first report. */
    val callForwarding = MutableStateFlow<Boolean?>(null)

    /** The last call state (IdleCallState, DefaultHandler for ringing, DefaultCallListener off-hook). */
    val callState = MutableStateFlow<Any?>(null)
}
