package ru.fp.sdk.corext

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

/** Restarts [owner] under its lock each time a value is emitted. */
class LockedRunner(val owner: PhoneStateWatcher, val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            // The cast checks the value's type: kinds 0 and 1 expect Boolean, and others expect
            // Unit or null.
            0, 1 -> value as Boolean
            else -> value as Unit?
        }
        runLocked()
    }

    suspend fun runLocked() {
        // Holding the lock makes stop and start one step, so concurrent emits cannot interleave
        // them.
        owner.job.withLock {
            owner.stop()
            owner.start()
        }
    }
}
