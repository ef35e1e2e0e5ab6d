/*
 * Keeps the CAN service's state and session generation in mutable flows, and passes their values
 * at call time to the ANR snapshot reporter.
 */
package app.canbus2

import anr.AnrRuntimeSnapshotReporter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import service.CanServiceState
import javax.inject.Provider

class CanServiceStateReporter(
    val anrRuntimeSnapshotReporter: Provider<AnrRuntimeSnapshotReporter>
) {
    var started: Boolean = false

    val stateFlow = MutableStateFlow(CanServiceState.STOPPED)
    /**
     * Stays 0 until the session's first start raises it, so the first session reports generation
     * 1.
     */
    val generationFlow = MutableStateFlow(0L)

    val state: StateFlow<CanServiceState> = stateFlow.asStateFlow()

    fun reportServiceState() {
        val reporter = anrRuntimeSnapshotReporter.get()
        val stateName = stateFlow.value.name
        val generation = generationFlow.value
        reporter.reportCanServiceState(stateName, generation)
    }
}
