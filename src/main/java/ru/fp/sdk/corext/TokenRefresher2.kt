/*
 * Runs a background refresh that proceeds only when no other run holds the shared flag and the
 * configured interval has passed. It loads records on the IO dispatcher and queues a persistent
 * batch send through the network config's request queue. start launches refreshIfStale on the
 * runner. The lazily created CounterState supplies the busy flag, the last-run time and the
 * interval.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.fp.sdk.corext.SessionManager2

class TokenRefresher2(
    val scope: CoroutineRunner,
    val tokenStore: StateStore,
    val sessionStore: SessionManager2,
    val networkConfig: NetworkConfig,
) : Startable {
    val refreshingState: MutableStateFlow<Int?> = MutableStateFlow(null)
    val cachedState: Lazy<CounterState> = lazy(StateFactories.refreshState)
    val refreshMutex = Mutex()

    override fun start() {
        scope.launch {
            refreshIfStale()
        }
    }

    suspend fun refreshIfStale() {
        val state = cachedState.value
        // Only one refresh may run at a time.
        if (!state.enabled.compareAndSet(false, true)) return
        try {
            // Staleness compares the time since the last run with the interval: a last run at
            // 1000, an interval of 5000 and now at 7000 give 6000 > 5000, so the refresh proceeds.
            if (System.currentTimeMillis() - state.counter.value > state.timestamp) {
                refreshMutex.withLock {
                    // refreshingState starts as null, and while it stays null the lock is released
                    // without loading or sending anything.
                    val count = refreshingState.value ?: return@withLock
                    val records = withContext(Dispatchers.IO, LoadRecordsCoroutine(count, null))
                    val payload = BatchPayload(null, records)
                    val config = networkConfig
                    config.requestQueue.enqueue(
                        persistent = true,
                        block = SendBatchCoroutine(config, payload, null),
                    )
                }
            }
        } catch (cancelled: CancellationException) {
            // Cancellation is rethrown so the coroutine still ends, and other exceptions also
            // propagate past this block.
            throw cancelled
        } finally {
            // The finally block runs on every exit that got the flag, including the path where the
            // interval had not passed, so each such check frees the flag and moves the last-run
            // time to now.
            state.enabled.value = false
            state.counter.value = System.currentTimeMillis()
        }
    }
}
