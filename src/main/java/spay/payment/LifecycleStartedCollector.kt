/*
 * Suspends while lifecycleOwner is alive and reruns a CoroutineBlock built from sdkStore,
 * coordinator and 22 each time the lifecycle reaches STARTED; the block is cancelled when the
 * lifecycle falls below STARTED.
 */
package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class LifecycleStartedCollector(
    private val lifecycleOwner: SPayNoCardFragment,
    private val sdkStore: Y9.Y_2,
    private val coordinator: SdkStateCollector
) {

    suspend fun collect() {
        lifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            CoroutineBlock(sdkStore, null, coordinator, 22)
        )
    }
}
