package spay.payment

import android.util.Log

/**
 * The bank-pay SDK's logger as its callers use it: a message (and an optional throwable, the second
 * argument of carimage/FailureLogger's calls) at an android.util.Log priority under a tag, written to the
 * platform log.
 */
object AppLogger {
    private const val DEFAULT_TAG = "AppLogger"

    @JvmOverloads
    fun log(message: String, throwable: Throwable? = null, priority: Int = Log.DEBUG, tag: String = DEFAULT_TAG) {
        Log.println(priority, tag, if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable))
    }

    fun log(priority: Int, message: String, tag: String) = log(message, null, priority, tag)
}
