package spay.payment

/**
 * The reducer as PayBindingErrorViewModel is handed it (PayBindingErrorViewModel.kt:17, :20): the screen's
 * messages (RefreshLoop, HandleBindingPayAnotherCard) are emitted to it (:43, :48). Declared in no
 * first-commit file; written from those uses.
 */
interface EventSink {
    fun emit(message: Any?)
}
