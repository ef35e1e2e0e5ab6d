// Stand-in for t0.A_2, the shrunk name of Compose's androidx.compose.ui.graphics.Matrix (a value class
// over a FloatArray, whose members Java cannot name): a() is Matrix() (the identity's values) and
// e(values, degrees) is Matrix.rotateZ on those values, as app/theme/GradientBrushes calls them
// (material3's MaterialShapes' rotateNeg45/90/135: Matrix().apply { rotateZ(-45f) }); f(values, x, y) is
// Matrix.scale, as app/theme/ShapeBrushes.java:71 calls it.
package t0

import androidx.compose.ui.graphics.Matrix

object A_2 {
    @JvmStatic fun a(): FloatArray = Matrix().values

    @JvmStatic fun e(values: FloatArray, degrees: Float) = Matrix(values).rotateZ(degrees)

    @JvmStatic fun f(values: FloatArray, x: Float, y: Float) = Matrix(values).scale(x, y)
}
