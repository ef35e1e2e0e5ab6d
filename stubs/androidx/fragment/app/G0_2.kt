// Stand-in for androidx.fragment.app.G0_2, a helper the shrinker outlined from Kotlin's generated
// data-class toString (it has nothing of the fragment library but the package): p appends the last
// four strings and returns the text.
package androidx.fragment.app

object G0_2 {
    @JvmStatic fun p(builder: StringBuilder, first: String, second: String, third: String, fourth: String): String =
        builder.append(first).append(second).append(third).append(fourth).toString()
}
