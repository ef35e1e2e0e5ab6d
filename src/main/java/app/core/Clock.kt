package app.core

/**
 * Wall-clock time, injected so recordings and timers can be driven by a test's own clock.
 */
fun interface Clock {
    fun currentTimeMillis(): Long

    companion object {
        /** The device clock. */
        val SYSTEM: Clock = Clock { System.currentTimeMillis() }
    }
}
