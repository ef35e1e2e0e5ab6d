/*
 * Acts as a lookup key whose equality and hash hand the value comparison to its codec, so two keys
 * match only when codec, codec-judged value and scope all match.
 */
package app.key

import codec.Codec
import scope.Scope

class CacheKey(
    val value: Any?,
    val codec: Codec,
    val scope: Scope,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CacheKey
                && codec == other.codec
                && codec.isEqual(value, other.value)
                && scope == other.scope
    }

    override fun hashCode(): Int {
        var result = codec.hashCode()
        result = 31 * result + codec.hash(value)
        result = 31 * result + scope.hashCode()
        return result
    }
}
