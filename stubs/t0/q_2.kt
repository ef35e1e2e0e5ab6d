// Stand-in for t0.q_2, the shrunk name of Compose's androidx.compose.ui.graphics.Color (a value class
// over a packed ULong) as the decompiled colour tables call its static helpers: c is Color's
// equals-impl0, i its toString-impl, h the class's $stable flag.
package t0

import androidx.compose.ui.graphics.Color

object q_2 {
    @JvmField val h: Int = 0

    @JvmStatic fun c(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

    @JvmStatic fun i(value: Long): String = Color(value.toULong()).toString()
}
