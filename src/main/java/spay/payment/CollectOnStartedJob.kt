/*
 * Runs the collector block built from the fragment's effect flow each time the fragment reaches
 * STARTED; repeatOnLifecycle cancels that block whenever the fragment drops below STARTED.
 */
package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

private class CollectOnStartedJob(
    private val lifecycleOwner: PayBindingErrorFragment,
    private val flow: Y9.g0_2<ViewEffect>,
    private val collector: PayBindingErrorFragment,
) {
    suspend fun run() {
        val block = DispatchCollector(flow, null, collector, 1)
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}
