package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class StateFlowCollector2(
    private val stateFlow: SdkLifecycleOwner,
    private val sdkStore: Y9.g0_2,
    private val sessionData: SessionData,

) {

    suspend fun collect() {
        // This suspends until DESTROYED, and the collector restarts on each STARTED and stops on
        // STOP.
        stateFlow.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            SpayFlowCollector(sdkStore, null, sessionData, 0)
        )
    }
}
