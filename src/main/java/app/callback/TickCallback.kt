package app.callback

import android.os.Handler
import android.os.Looper

/**
 * Runs [action] now and then every [periodSeconds] seconds on the main thread, for as long as the
 * owner lives: the clock it drives is an app-wide singleton, so it starts when it is made.
 */
class TickCallback(
    private val action: () -> Unit,
    private val periodSeconds: Int,
) : Runnable {
    private val handler = Handler(Looper.getMainLooper())

    init {
        handler.post(this)
    }

    override fun run() {
        action()
        handler.postDelayed(this, periodSeconds * 1000L)
    }
}
