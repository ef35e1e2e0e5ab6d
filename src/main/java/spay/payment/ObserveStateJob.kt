/*
 * Each time the lifecycle owner reaches STARTED, runs initApp with the flow, context, state holder
 * and view model. repeatOnLifecycle cancels that run when the owner drops below STARTED and starts
 * a fresh one on the next start.
 */
package spay.payment

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private class ObserveStateJob(
    private val lifecycleOwner: StateHolderRef,
    private val flow: Flow<Any?>,
    private val viewModel: PaymentState,
    private val context: Context,
    private val stateHolder: PaymentOptions,
) {
    suspend fun run() {
        // initApp receives the state holder before the view model, the reverse of the constructor
        // order.
        val block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { initApp(flow, context, stateHolder, viewModel) }
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}
