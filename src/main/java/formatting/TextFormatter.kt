package formatting

/** The message of a failed comparison, as assertion.ComparisonAssertionError shows it. */
object TextFormatter {
    /** The caller's own message (if any) first, then what was expected and what came instead. */
    @JvmStatic
    fun format(message: String?, expected: Any?, actual: Any?): String {
        val lead = if (message.isNullOrEmpty()) "" else "$message "
        return "${lead}expected:<$expected> but was:<$actual>"
    }
}
