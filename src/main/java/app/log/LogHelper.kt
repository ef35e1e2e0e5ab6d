/*
 * Holds a set-once StateRef helper pair and a debug log function that picks its logger on first
 * use, AndroidLogger when android.util.Log works and FallbackLogger otherwise.
 */
package app.log

import android.util.Log

import logging.AndroidLogger
import logging.FallbackLogger

public fun StateRef.initialize(value: Any?) {
    check(this.compareAndSet(null, value)) {
        "Value is already initialized: $this"
    }
}

public fun StateRef.requireValue(): Any =
    get() ?: throw IllegalArgumentException("Value was not initialized")

@Volatile
var logger: Logger? = null

val LOCK = Any()

fun log(text: String) {
    // Double-checked locking on LOCK with the volatile field means concurrent first calls create
    // only one logger.
    if (logger == null) {
        synchronized(LOCK) {
            if (logger == null) {
                // android.util.Log throws when it is not backed by the platform
                val androidLogAvailable = try {
                    Log.isLoggable("", Log.DEBUG)
                    true
                } catch (e: Throwable) {
                    false
                }
                logger = if (androidLogAvailable) AndroidLogger() else FallbackLogger()
            }
        }
    }

    requireNotNull(logger).d(text)
}
