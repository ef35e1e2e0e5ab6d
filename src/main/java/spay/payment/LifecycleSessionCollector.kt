package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class LifecycleSessionCollector(
    val flow: Flow<Any?>,
    val viewModel: StateHolderRef,
    val binding: BnplSloBinding,
) : suspend (CoroutineScope) -> Unit {

    /**
     * ReceiverFlow runs only while viewModel is at least STARTED and is restarted after each stop.
     */
    // ReceiverFlow(flow, null, binding, 0) is the suspend-block form (flow, completion, owner, case) of
    // PaymentLaunchCoroutine(caseIndex, flow, source): the call is mended to that class.
    override suspend fun invoke(scope: CoroutineScope) = viewModel.repeatOnLifecycle(Lifecycle.State.STARTED) {
        PaymentLaunchCoroutine(
            0,
            flow,
            binding,
        ).invokeSuspend()
    }
}
