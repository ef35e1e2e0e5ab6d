/*
 * Collects the flow through a context-aware collector inside repeatOnLifecycle on store,
 * restarting on each STARTED and cancelling when the lifecycle drops below it.
 */
package spay.payment

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class CollectWithContextCoroutine(
    private val flow: Y9.Y_2<*>,
    private val context: Context,
    private val store: StateHolderRef,
    private val viewModel: PaymentState3
) {
    suspend fun collect() {
        store.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ContextAwareCollector(flow, viewModel, context).collect()
        }
    }
}
