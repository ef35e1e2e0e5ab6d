/*
 * Runs onStartedLaunchCollector only while the host is at least STARTED, and launches it again on
 * every restart.
 */
package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class StartedLifecycleCollector2(
    private val lifecycleOwner: LifecycleHost,
    private val stateFlow: Y9.Y_2<*>,
    private val repository: SPayUseCases
) {
    /**
     * Suspends until the host lifecycle is destroyed, and the inner block is cancelled each time
     * the host stops.
     */
    suspend fun collect() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            onStartedLaunchCollector(stateFlow, repository)
        }
    }
}
