package ru.fp.sdk.corext

import java.util.concurrent.atomic.AtomicBoolean

/**
 * DelayedAction's `store` (DelayedAction.kt:7), the profiling session: TouchTracker.java:69 starts a
 * gesture only while its `stopped` flag is clear. A gap, declared in no file of the first commit; only the
 * member read is written.
 */
class SyncCoordinator {
    @JvmField val stopped = AtomicBoolean(false)
}
