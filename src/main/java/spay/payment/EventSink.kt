package spay.payment

/**
 * The reducer as PayBindingErrorViewModel is handed it (PayBindingErrorViewModel.kt:17, :20): the screen's
 * messages (RefreshLoop, HandleBindingPayAnotherCard) are emitted to it (:43, :48). Declared in no
 * first-commit file; written from those uses.
 */
interface EventSink {
    fun emit(message: Any?)

    /** The name CreatePayLambda.java:59 and MultiModeTextWatcher.kt:67 give a hand-off of an event to this sink. */
    fun send(event: Any?)
}
