package app.theme

import androidx.graphics.shapes.CornerRounding

/**
 * One vertex of a custom polygon for BrushBuilder.fromPoints: [offset] is the point as a packed compose Offset
 * (ShapeBrushes.java:33 makes it with e_2.a(x, y)) and [rounding] that vertex's corner.
 */
class GradientPoint(val offset: Long, val rounding: CornerRounding)
