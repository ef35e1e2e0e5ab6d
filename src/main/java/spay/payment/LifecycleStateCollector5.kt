/*
 * Collects the flow only while the fragment is at least STARTED; repeatOnLifecycle cancels it
 * below STARTED, restarts it on return, and resumes invoke once destroyed.
 */
package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

public class LifecycleStateCollector5(
    val lifecycleOwner: PaymentFragment,
    val flow: Y9.Y_2,
    val owner: PaymentFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        lifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            LifecycleCollectBlock(flow, null, owner, 8)
        )
    }
}
