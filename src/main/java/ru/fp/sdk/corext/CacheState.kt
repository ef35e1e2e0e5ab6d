package ru.fp.sdk.corext

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * TokenRefresher's gate (TokenRefresher.kt:36, :50-57, :107-108): a running flag taken with compareAndSet,
 * the time of the last refresh, and the least interval between two. A gap, declared in no file of the
 * first commit.
 */
class CacheState(val minInterval: Long) {
    val running = MutableStateFlow(false)
    val lastUpdate = MutableStateFlow(0L)
}
