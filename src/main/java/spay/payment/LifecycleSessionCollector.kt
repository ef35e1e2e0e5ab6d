package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class LifecycleSessionCollector(
    val flow: Y9.g0_2,
    val viewModel: StateHolderRef,
    val binding: PaymentState3,
) : suspend (CoroutineScope) -> Unit {

    /**
     * ReceiverFlow runs only while viewModel is at least STARTED and is restarted after each stop.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.repeatOnLifecycle(Lifecycle.State.STARTED, ReceiverFlow(
        flow,
        null,
        binding,
        0,
    ))
}
