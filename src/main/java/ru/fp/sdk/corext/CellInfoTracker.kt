package ru.fp.sdk.corext

import kotlinx.coroutines.flow.FlowCollector

/**
 * The owner RefreshJob.kt runs its three kinds on: its own cell-info fetch (:12) and the two sources whose
 * flows it collects (:14-17). A gap, declared in no file of the first commit; only the members RefreshJob uses,
 * typed as its casts leave them. (fetchCellInfo's body stands in no file.)
 */
interface CellInfoTracker {
    val dataSource: Any?
    val prefs: Any?
    suspend fun fetchCellInfo()
}

/**
 * The merged (tracker, kind) collector RefreshJob.kt:15, :17 collects into; declared in no first-commit file
 * (app.device.CellInfoCollector is another package's class of another shape), and neither kind's body stands
 * in any file: it takes each value and ends at once.
 */
class CellInfoCollector(owner: CellInfoTracker, kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
