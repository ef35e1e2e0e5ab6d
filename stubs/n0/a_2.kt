// Stand-in for n0.a_2, a helper the shrinker outlined from Kotlin's generated data-class toString: s
// starts the StringBuilder with five strings.
package n0

object a_2 {
    @JvmStatic fun s(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder =
        StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
}
