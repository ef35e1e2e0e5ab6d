/*
 * Each time the PickerDialogFragment reaches STARTED, repeatOnLifecycle starts a CoroutineBlock
 * over the shared flow, with that fragment as collector and 14, and cancels it below STARTED.
 */
package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class StartedFlowCoroutine(
    private val flow: PickerDialogFragment,
    private val sharedFlow: Flow<*>,
    private val collector: PickerDialogFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flow.repeatOnLifecycle(Lifecycle.State.STARTED, CoroutineBlock(sharedFlow, collector, 14))
    }
}
