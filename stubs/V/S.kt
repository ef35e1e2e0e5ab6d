// Gap: V.S, a class under R8's name that no jar holds, so this program's own. app/theme/ShapeBrushes.java
// (:26, :72, :74, :100) passes new V.S(matrix) to RoundedPolygon.transformed, so it is a PointTransformer.
package V

import androidx.collection.FloatFloatPair
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Matrix
import androidx.graphics.shapes.PointTransformer

/** Maps each point through [matrix], the 4x4 values t0.A_2 builds (rotations and a scale). */
class S(private val matrix: FloatArray) : PointTransformer {
    override fun transform(x: Float, y: Float): FloatFloatPair {
        val mapped = Matrix(matrix).map(Offset(x, y))
        return FloatFloatPair(mapped.x, mapped.y)
    }
}
