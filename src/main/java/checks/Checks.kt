package checks

/**
 * The precondition helpers the shrinker folded into one object: a provider's null check (as
 * Dagger's Preconditions.checkNotNull) and the throw helpers of Compose's layout checks.
 */
object Checks {
    @JvmStatic
    fun <T : Any> checkNotNull(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")

    /** A bad argument, such as a non-positive layout weight. */
    @JvmStatic
    fun requireFailed(message: String): Nothing = throw IllegalArgumentException(message)

    /** A state the layout cannot measure, such as a scrollable measured with an infinite bound. */
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
