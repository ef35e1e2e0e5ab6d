package spay.payment

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter

/**
 * The screen StartedLifecycleCoroutine.kt runs on: its lifecycle is repeated on (:10) and it is
 * handed each collected state (:11). Declared in no first-commit file: only what that file uses,
 * and ClickActionHandler.kt's get() (:16-47), the screen's view model; its views and lists as
 * ViewStateCollector.kt reads them.
 */
interface PaymentAuthorizationRequest : LifecycleOwner {
    fun handleState(state: Any?)

    fun get(): Any?

    /** The screen's views that ViewStateCollector.kt's kinds 0 and 1 set (:15-17, :22). */
    val binding: PaymentAuthorizationBinding

    /** The hints shelf's list, handed each emitted list (ViewStateCollector.kt:23). */
    val hintsAdapter: ListAdapter<SerializedTransactionRequest, *>

    /** The helpers list, handed each emitted list (ViewStateCollector.kt:27). */
    val helpersAdapter: HelpersAdapter
}
