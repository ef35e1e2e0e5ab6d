package logging

import android.util.Log
import app.log.Logger

/**
 * Writes [app.log.log]'s lines to the platform log, when android.util.Log is backed by it.
 */
class AndroidLogger : Logger {
    override fun d(text: String) {
        Log.d("AndroidLogger", text)
    }
}
