// Stand-in for C.k_2, foundation-layout's Arrangement as the lowered layouts read it: c Top, a Start,
// g(dp) spacedBy, d Center: the shrinker named Arrangement's kept fields in their order (a Start, c Top);
// d is used both as a row's arrangement (app/ui/compose/ComposeLambda.kt:318) and as a column's typed
// Arrangement.HorizontalOrVertical (qrAuth/navigation/AuthNavigationUtils.kt:53), which rules out Bottom, the next
// field after Top, and leaves Center, the next HorizontalOrVertical.
package C

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object k_2 {
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val d: Arrangement.HorizontalOrVertical = Arrangement.Center

    @JvmStatic fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
