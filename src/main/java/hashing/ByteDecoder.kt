package hashing

/**
 * The steps of a data-class hashCode that the shrinker pulled out of the rows' hashCode methods:
 * add the field's hash to the running hash, then multiply, as `31 * h + field` does.
 */
object ByteDecoder {
    @JvmStatic
    fun combineInt(value: Int, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

    @JvmStatic
    fun combineBoolean(hash: Int, value: Boolean, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
