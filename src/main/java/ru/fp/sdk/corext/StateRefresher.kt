package ru.fp.sdk.corext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The owner SyncJob.kt runs its three kinds on: two sources whose state flows it collects (:13-16) and
 * its own refresh (:17). A gap, declared in no file of the first commit; only the members SyncJob uses.
 * (refreshSuspend's body stands in no file: its frame is CoroutineStateContinuation.java.)
 */
interface StateRefresher {
    val repository: StateFlowSource
    val dispatcher: StateFlowSource
    suspend fun refreshSuspend()
}

/** A source with the state flow SyncJob.kt:13, :15 collects. A gap. */
interface StateFlowSource {
    val stateFlow: Flow<Any?>
}

/**
 * The merged (owner, kind) collector SyncJob.kt:14, :16 collects into; declared in no first-commit file,
 * and neither kind's body stands in any file: it takes each value and ends at once.
 */
class ItemsCollector(owner: StateRefresher, kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
