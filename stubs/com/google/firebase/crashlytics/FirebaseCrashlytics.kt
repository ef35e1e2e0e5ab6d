// Stand-in for com.google.firebase:firebase-crashlytics (class FirebaseCrashlytics): the real SDK
// sends its reports to Google's crash servers, which are not to be had here. It keeps what a
// report would carry (custom keys, the breadcrumb log, recorded non-fatal exceptions) in this
// process, with the members the app calls: getInstance, setCustomKey, log, recordException.
package com.google.firebase.crashlytics

import java.util.concurrent.ConcurrentHashMap

class FirebaseCrashlytics private constructor() {

    private val keys = ConcurrentHashMap<String, String>()
    private val logLines = ArrayDeque<String>()
    private val exceptions = ArrayList<Throwable>()

    /** Like the SDK, every value is stored as its string form; a later value replaces the key. */
    fun setCustomKey(key: String, value: String) {
        keys[key] = value
    }

    fun setCustomKey(key: String, value: Long) = setCustomKey(key, value.toString())

    fun setCustomKey(key: String, value: Int) = setCustomKey(key, value.toString())

    fun setCustomKey(key: String, value: Boolean) = setCustomKey(key, value.toString())

    fun setCustomKey(key: String, value: Float) = setCustomKey(key, value.toString())

    fun setCustomKey(key: String, value: Double) = setCustomKey(key, value.toString())

    /** The SDK keeps the last 64 kB of log lines for the next report; the oldest lines go first. */
    fun log(message: String) {
        synchronized(logLines) {
            logLines.addLast(message)
            var size = logLines.sumOf { it.length }
            while (size > MAX_LOG_CHARS && logLines.size > 1) size -= logLines.removeFirst().length
        }
    }

    fun recordException(throwable: Throwable) {
        synchronized(exceptions) { exceptions += throwable }
    }

    /** What the next report would carry, read by the code that checks the crash reports. */
    fun customKeys(): Map<String, String> = HashMap(keys)

    companion object {
        private const val MAX_LOG_CHARS = 64 * 1024
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
