package ru.fp.sdk.corext

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The refresh gate of TokenRefresher2 (:33-37, :58-59) and DeviceStateCollector (:51-72): an enabled flag
 * taken with compareAndSet, the time of the last stamp (counter), and the least interval (timestamp, ms).
 * A gap, declared in no file of the first commit.
 */
class CounterState(val timestamp: Long) {
    val enabled = MutableStateFlow(false)
    val counter = MutableStateFlow(0L)
}
