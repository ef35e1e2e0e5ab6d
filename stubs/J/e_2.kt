// Stand-in for J.e_2, the shrunk RoundedCornerShapeKt of foundation: a(dp) is RoundedCornerShape(size: Dp)
// (RoundedCornerShape-0680j_4, whose mangled name Java cannot call), handed on; the value a is its CircleShape.
package J

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object e_2 {
    @JvmField val a: RoundedCornerShape = androidx.compose.foundation.shape.CircleShape

    @JvmStatic fun a(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}
