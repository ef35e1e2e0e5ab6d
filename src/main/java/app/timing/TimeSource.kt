package app.timing

/**
 * The wall clock a [CountdownTimer] reads: its deadline is set in the same milliseconds, so the
 * remaining time is a plain difference.
 */
object TimeSource : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
