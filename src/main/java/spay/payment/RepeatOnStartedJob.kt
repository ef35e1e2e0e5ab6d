/*
 * Builds a StartedFlowCollector block from the flow, view model and context and runs it each time
 * the lifecycle owner reaches STARTED, cancelling it when the owner stops.
 */
package spay.payment

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

private class RepeatOnStartedJob(
    private val lifecycleOwner: LifecycleOwnerRef,
    private val flow: Y9.Y_2,
    private val viewModel: PaymentViewModel,
    private val context: Context,
) {
    suspend fun run() {
        val block = StartedFlowCollector(flow, null, viewModel, context)
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}
