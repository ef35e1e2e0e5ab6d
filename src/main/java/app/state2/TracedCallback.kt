package app.state2

/**
 * Rate limiter for CanEventProvider's parse-error log: per error class, the first error is logged,
 * the next ones within [timeoutMillis] are only counted, and the count rides on the next log line.
 * [backoff] is an access-ordered map guarded by synchronizing on it.
 */
internal class TracedCallback(
    val delegate: () -> Any,
    val metrics: (String, Throwable) -> Unit,
    val timeoutMillis: Long = 30_000L,
) {
    val backoff: LinkedHashMap<String, ErrorState> = LinkedHashMap(32, 0.75f, true)
}
