// Stand-in for graphics.HandleContinuation, the shrunk name of Compose's androidx.compose.ui.graphics.Color
// boxed as an object (listitems.IconBadge's tint): value is Color's packed ULong bits; equality, hash
// and text hand on to the real Color.
package graphics

import androidx.compose.ui.graphics.Color

class HandleContinuation(@JvmField val value: Long) {
    private val color: Color get() = Color(value.toULong())

    override fun equals(other: Any?): Boolean = other is HandleContinuation && color == other.color

    override fun hashCode(): Int = color.hashCode()

    override fun toString(): String = color.toString()
}
