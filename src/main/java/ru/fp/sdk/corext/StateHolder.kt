package ru.fp.sdk.corext

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class StateHolder {
    private val mutex = Mutex()
    var state: ListPair? = null

    suspend fun setState(newState: ListPair) {
        mutex.withLock { state = newState }
    }

    /**
     * Reads under the same mutex as setState, so a read never overlaps that write.
     */
    suspend fun getState(): ListPair? = mutex.withLock { state }
}
