/*
 * Holds two shared constants: an insertion-ordered set of b_2 values built from six x_2 entries,
 * and one repeatable id.
 */
package annotations

import a9.x_2
import o8.p_2
import p9.b_2

object AnnotationNames {

    @JvmField
    val ANNOTATION_CLASS_IDS: LinkedHashSet<b_2> = p_2.E0(
        x_2.a,
        x_2.h,
        x_2.i,
        x_2.c,
        x_2.d,
        x_2.f
    ).mapTo(LinkedHashSet()) { b_2(it.b(), it.a.f()) }

    @JvmField
    val REPEATABLE_ANNOTATION_ID = b_2(x_2.g.b(), x_2.g.a.f())
}
