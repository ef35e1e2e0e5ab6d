// Stand-in for t0.q_2, the shrunk name of Compose's androidx.compose.ui.graphics.Color (a value class
// over a packed ULong) as the decompiled colour tables call its static helpers: c is Color's
// equals-impl0, i its toString-impl, h the class's $stable flag; b, c and g are Color constants: b Color.Black
// (material-icons' Add, ComposeHelpers.addIcon, fills with SolidColor(Color.Black)), c Color.Black (the first
// commit's ComposeHelpers.profileContent names it black), g Color.Unspecified (app/compose/support/
// AppComposeUtils.kt:320-330 falls back to g as to no tint); f Color.Transparent (the constant R8 kept just before
// Unspecified in the companion's order; glide/d_2.kt's ListItemTheme gives it to the list item as its background).
package t0

import androidx.compose.ui.graphics.Color

object q_2 {
    @JvmField val h: Int = 0

    @JvmField val b: Long = Color.Black.value.toLong()

    @JvmField val c: Long = Color.Black.value.toLong()

    @JvmField val f: Long = Color.Transparent.value.toLong()

    @JvmField val g: Long = Color.Unspecified.value.toLong()

    /** q_2(packed): the Color of a packed value (Color's box-impl, as Tb/BorderStyles.kt builds its stops). */
    operator fun invoke(packed: Long): Color = Color(packed.toULong())

    @JvmStatic fun c(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

    @JvmStatic fun i(value: Long): String = Color(value.toULong()).toString()
}
