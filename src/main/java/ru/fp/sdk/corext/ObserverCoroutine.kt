package ru.fp.sdk.corext

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Collects the flow selected by [caseIndex] with the matching collector.
 */
suspend fun LocationStateUpdater.observerCase(caseIndex: Int) {
    // Collector arguments don't match the index: 0 gets 1, 1 gets 2, the rest get 0.
    when (caseIndex) {
        0 -> store.changes.collect(LocationCollector(this, 1))
        1 -> settings.changes.collect(LocationCollector(this, 2))
        else -> (session.state as MutableStateFlow<*>).collect(LocationCollector(this, 0))
    }
}
