package app.device

import java.util.concurrent.atomic.AtomicInteger

/**
 * The one screen-capture total that ScreenCaptureCounter (the system's capture callback) and
 * CounterFileObserver (new files in the screenshot folders) both add to.
 */
object CaptureState {
    @JvmField
    val counter = AtomicInteger()
}
