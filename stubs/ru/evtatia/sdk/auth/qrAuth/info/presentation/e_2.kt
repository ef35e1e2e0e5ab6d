// Gap: ru.evtatia.sdk.auth.qrAuth.info.presentation.e_2, a class under R8's name that no jar holds, so this
// program's own. app/theme/ShapeBrushes.java (:33-65) makes each GradientPoint's position with a(x, y).
package ru.evtatia.sdk.auth.qrAuth.info.presentation

import androidx.compose.ui.util.packFloats

object e_2 {
    /** The point (x, y) packed into one Long as a compose Offset holds it, the form GradientPoint keeps. */
    @JvmStatic
    fun a(x: Float, y: Float): Long = packFloats(x, y)
}
