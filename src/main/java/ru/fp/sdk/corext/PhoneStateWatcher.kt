package ru.fp.sdk.corext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex

/**
 * The watcher LockedRunner and StateCollector (first commit) work on: StateCollector collects its three
 * sources, LockedRunner restarts it under its lock on each value. Declared in no first-commit file; only
 * the members those two read or call are written.
 */
interface PhoneStateWatcher {
    val job: Mutex
    val stateHolder: StateSource
    val statusHolder: StatusSource
    val eventSource: EventSource

    fun stop()

    fun start()

    /** StateCollector's selector 0; LockedRunner's kind 0 takes its values as Booleans. */
    interface StateSource {
        val state: Flow<Boolean>
    }

    /** Selector 1; kind 1 takes Booleans. */
    interface StatusSource {
        val status: Flow<Boolean>
    }

    /** Any other selector; the other kinds take Unit. */
    interface EventSource {
        val events: Flow<Unit>
    }
}
