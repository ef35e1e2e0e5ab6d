package codec

/** How app.key.CacheKey compares and hashes the value it wraps: keys are equal when the codec says so. */
interface Codec {
    fun isEqual(first: Any?, second: Any?): Boolean

    fun hash(value: Any?): Int
}
