package errors

/** The failures app/util/ComposeUtils.kt raises (hasNonZeroHorizontalSpace: reducing an empty list). */
object ErrorHelpers {
    /** Throws what kotlin's reduce throws on an empty collection. */
    @JvmStatic
    fun fail(message: String): Nothing = throw UnsupportedOperationException(message)
}
