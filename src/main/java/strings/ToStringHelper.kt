package strings

/** String building that the shrinker pulled out of its callers (assertion.ComparisonAssertionError). */
object ToStringHelper {
    /** A builder that starts with [start], to which the caller appends the rest. */
    @JvmStatic
    fun builder(start: String): StringBuilder = StringBuilder(start)
}
