/*
 * Width and height pair of c_2 values; DEFAULT uses b_2.a for both. toString prints it as Size.
 */
package geometry

import N3.b_2
import N3.c_2

data class Size2(val width: c_2, val height: c_2) {
    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {
        @JvmField
        val DEFAULT = Size2(b_2.a, b_2.a)
    }
}
