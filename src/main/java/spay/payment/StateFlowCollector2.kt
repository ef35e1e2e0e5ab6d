/*
 * While the lifecycle of stateFlow is at least STARTED, collects sdkStore through a
 * SpayFlowCollector built with sessionData and 0. Collection restarts each time STARTED is reached
 * again.
 */
package spay.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class StateFlowCollector2(
    private val stateFlow: androidx.lifecycle.LifecycleOwner,
    private val sdkStore: kotlinx.coroutines.flow.SharedFlow<*>,
    private val sessionData: PaymentEventHandler,

) {

    suspend fun collect() {
        stateFlow.repeatOnLifecycle(
            Lifecycle.State.STARTED,
        ) { SpayFlowCollector(sdkStore, sessionData, 0).collect() }
    }
}
