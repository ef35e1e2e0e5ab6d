/*
 * Runs CoroutineBlock over the status flow with the fixed argument 5 each time the fragment is
 * STARTED, cancels it on stop and restarts it on the next start.
 */
package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class StartedLifecycleCollector(
    private val lifecycle: FraudReviewHintFragment,
    private val statusFlow: Y9.Y_2<*>,
    private val sdkHandler: SdkHandler
) {
    suspend operator fun invoke() {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CoroutineBlock(
                statusFlow,
                sdkHandler,
                5
            )()
        }
    }
}
