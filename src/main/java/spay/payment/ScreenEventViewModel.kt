package spay.payment

import androidx.lifecycle.ViewModel

/**
 * The view model of a bank-pay screen that follows whether its screen is shown: [BaseScreenFragment]
 * tells it when the screen starts and stops ([ScreenStartedEvent], [ScreenStoppedEvent]), and each
 * screen's model decides what that means for it (the SDK's screen metrics, work that only runs
 * while the payer sees the screen).
 */
abstract class ScreenEventViewModel : ViewModel() {
    abstract fun handleEvent(event: ScreenEvent)
}

/** Sent after the screen's onStart: the payer sees it. */
object ScreenStartedEvent : ScreenEvent

/** Sent before the screen's onStop, while it is still started. */
object ScreenStoppedEvent : ScreenEvent
