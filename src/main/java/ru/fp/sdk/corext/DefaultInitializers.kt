package ru.fp.sdk.corext

/**
 * The initializer TokenRefresher's lazy gate is made by (TokenRefresher.kt:36). A gap, declared in no file
 * of the first commit. The interval is the one its comment's example gives (5000 ms, :55-56), as does
 * DeviceStateCollector's for the same gate (:59-60).
 */
object DefaultInitializers {
    val cacheState: () -> CacheState = { CacheState(minInterval = 5000L) }
}
