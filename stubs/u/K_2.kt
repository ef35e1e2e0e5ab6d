// Stand-in for u.K_2, a class of helpers that the shrinker outlined from Kotlin's generated data-class
// code: e folds one Long field into a hashCode (Long.hashCode, then * 31), n appends four strings to a
// toString's StringBuilder.
package u

object K_2 {
    @JvmStatic fun e(value: Long, hash: Int, factor: Int): Int = (hash + value.hashCode()) * factor

    @JvmStatic fun n(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
        builder.append(first).append(second).append(third).append(fourth)
    }
}
