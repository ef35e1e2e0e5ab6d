/*
 * Runs a SessionCoroutine over stateFlow with the profile dependency whenever the owner is STARTED
 * and stops it below that state; the first argument serves as the lifecycle owner.
 */
package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class StartedProfileJob(
  private val viewLifecycleOwner: ProfileDependency,
  private val stateFlow: Y9.Y_2<*>,
  private val profileDependency: ProfileDependency,
) {
  suspend fun run() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
      SessionCoroutine(stateFlow, null, profileDependency, 0).run()
    }
  }
}
