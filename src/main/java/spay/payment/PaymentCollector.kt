/*
 * Ties a PaymentStateJob to the owner's lifecycle: a fresh job runs on every move to STARTED and
 * is cancelled when the owner drops below it.
 */
package spay.payment

import kotlinx.coroutines.flow.StateFlow
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class PaymentCollector(
    private val lifecycleOwner: LifecycleOwnerRef,
    private val state: StateFlow<Any?>,
    private val handler: PaymentViewModel,
    private val context: Context,
) {
    // Runs the collecting job each time the owner reaches STARTED
    suspend operator fun invoke() {
        // repeatOnLifecycle returns only when the owner is destroyed, so invoke suspends until
        // then.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            PaymentStateJob(
                state = state,
                handler = handler,
                context = context,
            ).invoke()
        }
    }
}
