package logging

import app.log.Logger

/**
 * Writes [app.log.log]'s lines to standard output where android.util.Log is not backed by the platform.
 */
class FallbackLogger : Logger {
    override fun d(text: String) {
        println(text)
    }
}
