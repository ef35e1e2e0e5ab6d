package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class StartedLifecycleTask(
  private val viewLifecycleOwner: StateHolderRef,
  private val repository: MetricsCatalogState,
  private val uiState: StateHolderRef,
  private val onResult: PaymentState3,
) {

  suspend fun run() {
    // LaunchRequestCoroutine runs anew each time the owner reaches STARTED and is cancelled on
    // stop.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
      LaunchRequestCoroutine(repository, null, uiState, onResult).run()
    }
  }
}
