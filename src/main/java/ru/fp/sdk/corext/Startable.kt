package ru.fp.sdk.corext

/**
 * A profiling component with a plain start: TokenRefresher.kt:23 implements it (override fun start(), :115),
 * and so does its twin TokenRefresher2. A gap, declared in no file of the first commit.
 */
interface Startable {
    fun start()
}
