// Stand-in for androidx.compose.foundation.a_2, foundation's BackgroundKt: b(modifier, color, shape) is
// Modifier.background(color, shape), the colour packed as the lowered callers pass it.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    @JvmStatic fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
}
