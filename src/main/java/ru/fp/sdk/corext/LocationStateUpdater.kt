package ru.fp.sdk.corext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The receiver of ObserverCoroutine.kt's observerCase: two sources whose changes it collects and a session
 * whose state it collects (:11-13). A gap, declared in no file of the first commit; only the members used.
 */
interface LocationStateUpdater {
    val store: Changes
    val settings: Changes
    val session: Session

    /** A source with the changes ObserverCoroutine.kt:11-12 collects. */
    interface Changes {
        val changes: Flow<Any?>
    }

    /** The session whose state ObserverCoroutine.kt:13 casts to a state flow and collects. */
    interface Session {
        val state: Any?
    }
}

/**
 * The merged (updater, kind) collector ObserverCoroutine.kt:11-13 collects into; declared in no first-commit
 * file, and no kind's body stands in any file: it takes each value and ends at once.
 */
class LocationCollector(updater: LocationStateUpdater, kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
