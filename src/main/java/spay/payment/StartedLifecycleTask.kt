/*
 * Calls launchRequestCoroutine on the storage each time the lifecycle owner enters STARTED and
 * cancels that work when the owner drops below STARTED; run suspends until the owner is destroyed.
 */
package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

class StartedLifecycleTask(
  private val viewLifecycleOwner: LifecycleOwner,
  private val repository: Storage,
  private val uiState: ExternalSceneRef,
  private val onResult: TokenManager,
) {

  suspend fun run() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
      repository.launchRequestCoroutine(uiState, onResult)
    }
  }
}
