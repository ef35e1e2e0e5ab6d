package Uf

import android.util.Log

/**
 * One line of the SDKs' own log (the checkout's cursor tint failure), written to logcat under [tag]
 * when invoked. Callers build it first and invoke it only while [LogSettings.isEnabled].
 */
class LogMessageAction(
    private val tag: String,
    private val message: String,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        Log.d(tag, message)
    }
}

/** Whether the SDKs write their own log lines; nothing in the program turns it on. */
object LogSettings {
    @JvmField
    var isEnabled: Boolean = false
}
