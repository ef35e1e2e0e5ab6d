/*
 * Builds a coroutine block that pushes each shared-flow value into a state holder.
 */
package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

/**
 * Collects [flow] into [viewModel] while [lifecycleOwner] is at least started.
 */
internal fun lifecycleCollectContinuation(
    flow: SharedFlow<*>,
    lifecycleOwner: StateHolderRef,
    viewModel: PaymentState3
): suspend CoroutineScope.() -> Unit = {
    lifecycleOwner.run {
        // Collection is cancelled below STARTED and restarted when the owner returns to it.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect {
                viewModel.setState(it)
            }
        }
    }
}
