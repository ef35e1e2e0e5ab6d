package ru.fp.sdk.corext

import Y9.A0_2

/**
 * Collects the flow selected by [caseIndex] with the matching collector.
 */
suspend fun LocationStateUpdater.observerCase(caseIndex: Int) {
    // Collector arguments don't match the index: 0 gets 1, 1 gets 2, the rest get 0.
    when (caseIndex) {
        0 -> store.changes.b(LocationCollector(this, 1))
        1 -> settings.changes.b(LocationCollector(this, 2))
        else -> (session.state as A0_2<*>).b(LocationCollector(this, 0))
    }
}
