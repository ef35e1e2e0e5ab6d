package app.canbus2

import app.crashreport.MemoryTrimReporter as AnrRuntimeSnapshotReporter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import service.CanServiceState
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class CanServiceStateReporter @Inject constructor(
    val anrRuntimeSnapshotReporter: Provider<AnrRuntimeSnapshotReporter>
) {
    var started: Boolean = false

    val stateFlow = MutableStateFlow(CanServiceState.STOPPED)
    val generationFlow = MutableStateFlow(0L)

    /**
     * Read-only view of stateFlow for outside observers.
     */
    val state: StateFlow<CanServiceState> = stateFlow.asStateFlow()

    /**
     * Reads state and generation separately, so the two values may come from different updates.
     */
    fun reportServiceState() {
        val reporter = anrRuntimeSnapshotReporter.get()
        val stateName = stateFlow.value.name
        val generation = generationFlow.value
        reporter.reportCanServiceState(stateName, generation)
    }
}
