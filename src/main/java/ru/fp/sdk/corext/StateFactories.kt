package ru.fp.sdk.corext

/**
 * The initializer TokenRefresher2's lazy gate is made by (TokenRefresher2.kt:18). A gap, declared in no
 * file of the first commit. The interval is the one the same gate's comment gives in
 * DeviceStateCollector.kt:59-60 (5000 ms).
 */
object StateFactories {
    val refreshState: () -> CounterState = { CounterState(timestamp = 5000L) }
}
