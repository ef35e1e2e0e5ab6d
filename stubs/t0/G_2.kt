// Stand-in for t0.G_2, the shrunk name of Compose's androidx.compose.ui.graphics.ColorKt: the Color
// factories of a packed ARGB Int (c) and Long (d), as the decompiled colour tables call them.
package t0

import androidx.compose.ui.graphics.Color

object G_2 {
    @JvmStatic fun c(argb: Int): Long = Color(argb).value.toLong()

    @JvmStatic fun d(argb: Long): Long = Color(argb).value.toLong()
}
