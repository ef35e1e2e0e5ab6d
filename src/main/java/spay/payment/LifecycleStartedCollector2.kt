/*
 * Suspend block that runs a ScheduleCoroutine built from the flow and fragment while the fragment
 * is at least STARTED, cancelling it on stop and rebuilding it on restart.
 */
package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class LifecycleStartedCollector2(
    val owner: BnplPartsOrderFragment,
    val flow: Y9.g0_2,
    val viewModel: BnplPartsOrderFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) =
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, ScheduleCoroutine(flow, null, viewModel, 0))
}
