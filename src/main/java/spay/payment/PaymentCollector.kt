package spay.payment

import Y9.Y_2
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Collection is cancelled below STARTED, and a fresh PaymentStateJob is built on every restart.
 */
class PaymentCollector(
    private val lifecycleOwner: PaymentLifecycleOwner,
    private val state: Y_2,
    private val handler: ContextCollector,
    private val context: Context,
) {
    // Runs the collecting job each time the owner reaches STARTED
    suspend operator fun invoke() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            PaymentStateJob(
                state = state,
                handler = handler,
                context = context,
            ).invoke()
        }
    }
}
