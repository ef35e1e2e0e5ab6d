package spay.payment

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

private class ObserveStateJob(
    private val lifecycleOwner: StateHolderRef,
    private val flow: Y9.Y_2,
    private val viewModel: PaymentState3,
    private val context: Context,
    private val stateHolder: StateHolderRef,
) {
    suspend fun run() {
        val block = AppInitCoroutine(flow, context, stateHolder, viewModel, null)
        // stateHolder goes to the block separately from lifecycleOwner; the block restarts each
        // time STARTED is reached.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}
