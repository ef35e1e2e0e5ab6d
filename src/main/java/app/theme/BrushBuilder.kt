package app.theme

import androidx.graphics.shapes.RoundedPolygon
import androidx.graphics.shapes.circle
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2
import kotlin.math.cos
import kotlin.math.sin

/**
 * The shape builder GradientBrushes holds for ShapeBrushes, which starts both its lists with [defaultShape] and
 * builds three custom polygons with [fromPoints].
 */
class BrushBuilder {
    /** The shape each of ShapeBrushes' lists holds besides its cached ones: a plain circle. */
    fun defaultShape(): RoundedPolygon = RoundedPolygon.circle().normalized()

    companion object {
        /**
         * A polygon from [points] repeated [reps] times around the centre (0.5, 0.5), each copy turned by
         * 360/reps degrees. [mask] is the shrinker's default-argument mask of the call and picks nothing here.
         */
        @JvmStatic
        fun fromPoints(builder: BrushBuilder, points: List<GradientPoint>, reps: Int, mask: Int): RoundedPolygon {
            val all = (0 until points.size * reps).map { i ->
                val point = points[i % points.size]
                val angle = Math.toRadians(((i / points.size) * 360.0 / reps))
                val dx = unpackFloat1(point.offset) - 0.5f
                val dy = unpackFloat2(point.offset) - 0.5f
                val x = (dx * cos(angle) - dy * sin(angle)).toFloat() + 0.5f
                val y = (dx * sin(angle) + dy * cos(angle)).toFloat() + 0.5f
                Triple(x, y, point.rounding)
            }
            return RoundedPolygon(
                vertices = FloatArray(all.size * 2) { if (it % 2 == 0) all[it / 2].first else all[it / 2].second },
                perVertexRounding = all.map { it.third },
                centerX = 0.5f,
                centerY = 0.5f,
            )
        }
    }
}
