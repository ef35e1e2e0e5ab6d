/*
 * Runs StateConsumerBlock over the state flow with argument 0 while the BNPL order fragment is at
 * least STARTED, and restarts it after each stop.
 */
package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class StartedStateCollector(
    private val owner: BnplOrderFragment,
    private val stateFlow: Y9.Y_2<*>,
    private val consumer: BnplOrderFragment
) {
    suspend operator fun invoke() {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            StateConsumerBlock(
                stateFlow,
                consumer,
                0
            )()
        }
    }
}
