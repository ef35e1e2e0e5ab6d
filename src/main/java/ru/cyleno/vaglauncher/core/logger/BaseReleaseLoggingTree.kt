/*
 * Timber tree base class. It builds one line from the time, a level letter, an optional thread
 * name, the tag and the message, and hands that single string to the subclass's log(). By default
 * only INFO, WARN and ERROR pass.
 */
package ru.cyleno.vaglauncher.core.logger

import android.util.Log
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import timber.log.Timber

abstract class BaseReleaseLoggingTree(): Timber.Tree() {

    open val isNeedLogThreadName: Boolean = false

    /**
     * Any priority outside the six Log constants becomes "?".
     */
    private fun getLevelValue(priority: Int) =
        when (priority) {
            Log.VERBOSE -> "V"
            Log.DEBUG -> "D"
            Log.INFO -> "I"
            Log.WARN -> "W"
            Log.ERROR -> "E"
            Log.ASSERT -> "A"
            else -> "?"
        }

    /**
     * With tag "App" at INFO and thread names on, this gives "12:03:04.005: I: (main): [App]
     * text". Without a tag there is no prefix, not even the time.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val levelValue = StringBuilder()
        if (tag != null) {
            levelValue.append(LocalTime.now().format(dateTimeFormatter))
                .append(": ").append(getLevelValue(priority)).append(": ")
            if (isNeedLogThreadName) {
               levelValue.append("(")
                   .append(Thread.currentThread().name)
                   .append("): ")
            }
            levelValue.append("[").append(tag).append("] ")
        }
        levelValue.append(message)
        log(
            levelValue.toString()
            , t)
    }

    /**
     * Declared after log(), but it is initialised in the constructor, before any call can reach
     * log().
     */
    private val dateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss.SSS")

    override fun isLoggable(tag: String?, priority: Int): Boolean =
        priority == Log.INFO || priority == Log.WARN || priority == Log.ERROR

    abstract fun log(formattedMessage: String, t: Throwable?)
}
