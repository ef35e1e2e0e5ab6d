package n0

import android.graphics.Rect
import android.view.View

/**
 * R8's class n0.c_2, the autofill manager whose bounds lambda is app/checkout/ComposeLambda.kt's else kind
 * (:66-79): declared in no file and held by no jar of the class path (compose-ui 1.7.6's autofill package has no
 * manager of these members), so a gap of what that kind reads: the platform side it holds (a, whose b the kind
 * casts to android's AutofillManager, :77), the view it requests autofill for (c) and the rect it reuses for the
 * bounds (f, :73). No file builds one.
 */
class c_2(@JvmField val a: Platform, @JvmField val c: View, @JvmField val f: Rect) {
    /** What [a] holds: b, the platform's AutofillManager. */
    class Platform(@JvmField val b: Any?)
}
