package spay.payment

import androidx.lifecycle.LifecycleOwner

/**
 * The screen StartedLifecycleCoroutine.kt runs on: its lifecycle is repeated on (:10) and it is
 * handed each collected state (:11). Declared in no first-commit file: only what that file uses,
 * and ClickActionHandler.kt's get() (:16-47), the screen's view model.
 */
interface PaymentAuthorizationRequest : LifecycleOwner {
    fun handleState(state: Any?)

    fun get(): Any?
}
