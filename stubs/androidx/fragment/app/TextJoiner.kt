// Stand-in for androidx.fragment.app.TextJoiner, a helper the shrinker outlined from Kotlin's generated
// data-class toString (it has nothing of the fragment library but the package): join appends the last
// field's value and the closing text and returns the text.
package androidx.fragment.app

object TextJoiner {
    @JvmStatic fun join(suffix: String, builder: StringBuilder, value: Boolean): String =
        builder.append(value).append(suffix).toString()
}
