package ru.fp.sdk.corext

/**
 * The idle call state CallStateMonitor reports for TelephonyManager's CALL_STATE_IDLE
 * (`IdleCallState.INSTANCE`, CallStateMonitor.java:43). A gap, declared in no file of the first commit.
 */
object IdleCallState

/**
 * The off-hook call state CallStateMonitor reports for CALL_STATE_OFFHOOK
 * (`DefaultCallListener.instance`, CallStateMonitor.java:37). A gap, declared in no file of the first commit.
 */
class DefaultCallListener private constructor() {
    companion object {
        @JvmField
        val instance = DefaultCallListener()
    }
}
