package spay.payment

import android.util.Log

/**
 * The bank-pay SDK's logger as its callers use it: a message at an android.util.Log priority under a
 * tag, written to the platform log.
 */
object AppLogger {
    private const val DEFAULT_TAG = "AppLogger"

    fun log(message: String, priority: Int = Log.DEBUG, tag: String = DEFAULT_TAG) {
        Log.println(priority, tag, message)
    }

    fun log(priority: Int, message: String, tag: String) = log(message, priority, tag)
}
