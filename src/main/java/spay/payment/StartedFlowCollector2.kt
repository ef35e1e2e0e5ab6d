/*
 * Runs a CoroutineBlock over stateFlow whenever the owner reaches STARTED; repeatOnLifecycle
 * cancels it on stop and relaunches it on the next start.
 */
package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class StartedFlowCollector2(private val viewLifecycleOwner: PaymentEventHandler, private val stateFlow: Y9.Y_2<*>, private val composeCollector: PaymentEventHandler) {
  suspend fun run() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
      CoroutineBlock(stateFlow, null, composeCollector, 24).run()
    }
  }
}
