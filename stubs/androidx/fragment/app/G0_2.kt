// Stand-in for androidx.fragment.app.G0_2, a helper the shrinker outlined from Kotlin's generated
// data-class toString (it has nothing of the fragment library but the package): p appends the last
// four strings and returns the text; n, the same for a last Boolean field, appends the flag and then the
// closing text (FailureContent.java:17). j is one outlined from a Compose group that reads a string resource:
// startReplaceGroup(key), stringResource(id) (com.bumptech.glide.e_2.O), the group closed again. s is the
// non-null parameter check of an enum the shrinker turned into an int (0 standing for null; see p1.f_2). d is
// the outlined end of a lowered `when` with no matching branch: the group opened and closed at key, then
// Kotlin's NoWhenBranchMatchedException for the caller to throw.
package androidx.fragment.app

import androidx.compose.runtime.Composer

object G0_2 {
    @JvmStatic fun p(builder: StringBuilder, first: String, second: String, third: String, fourth: String): String =
        builder.append(first).append(second).append(third).append(fourth).toString()

    @JvmStatic fun n(suffix: String, builder: StringBuilder, flag: Boolean): String =
        builder.append(flag).append(suffix).toString()

    @JvmStatic fun j(composer: Composer, key: Int, id: Int, resources: Composer, @Suppress("UNUSED_PARAMETER") isNode: Boolean): String {
        composer.startReplaceGroup(key)
        val text = com.bumptech.glide.e_2.O(resources, id)
        resources.endReplaceGroup()
        return text
    }

    @JvmStatic fun s(value: Int, name: String) {
        if (value == 0) throw NullPointerException("Parameter specified as non-null is null: parameter " + name)
    }

    @JvmStatic fun d(key: Int, composer: Composer, @Suppress("UNUSED_PARAMETER") isNode: Boolean): Throwable {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }
}
