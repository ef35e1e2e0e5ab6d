// Stand-in for t0.G_2, the shrunk name of Compose's androidx.compose.ui.graphics.ColorKt: the Color
// factories of a packed ARGB Int (c) and Long (d), as the decompiled colour tables call them; a is the
// graphics RectangleShape (RectangleShapeKt's value) the lowered background calls pass.
package t0

import androidx.compose.ui.graphics.Color

object G_2 {
    @JvmField val a: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape

    @JvmStatic fun c(argb: Int): Long = Color(argb).value.toLong()

    @JvmStatic fun d(argb: Long): Long = Color(argb).value.toLong()
}
