package spay.payment

/**
 * The screen ObserveOwnerCoroutine.kt hands each value of its flow (`flow.collect(::handleViewEvent)`,
 * :13). Declared in no first-commit file: only the hook called.
 */
interface SPayFeedbackFragment {
    fun handleViewEvent(event: Any?)
}
