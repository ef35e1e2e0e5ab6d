package app.listener

/**
 * The data-class hashCode step the shrinker pulled out for object fields: add the field's hash
 * (0 for null) to the running hash, then multiply.
 */
object HashCombiner {
    @JvmStatic
    fun combine(hash: Int, multiplier: Int, value: Any?): Int = (hash + (value?.hashCode() ?: 0)) * multiplier
}
