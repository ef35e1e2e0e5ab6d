// Stand-in for common.EmptyEffects, a helper the shrinker outlined from Kotlin's generated data-class
// hashCode: combineHash adds a Float field's hash to the running hash and multiplies by the factor.
package common

object EmptyEffects {
    @JvmStatic fun combineHash(hash: Int, value: Float, factor: Int): Int = (hash + value.hashCode()) * factor
}
