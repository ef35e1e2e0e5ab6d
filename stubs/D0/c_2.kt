// Gap: D0.c_2, a class under R8's name that no jar holds, so this program's own. app/theme/ShapeBrushes.java
// takes its built-in polygons from it: H(9, stopHigh) (:24), H(8, stopLow) (:53), m(15) (:72), m(14) (:91).
package D0

import androidx.graphics.shapes.CornerRounding
import androidx.graphics.shapes.RoundedPolygon
import androidx.graphics.shapes.circle
import androidx.graphics.shapes.star

object c_2 {
    /**
     * A star of [vertices] points per radius, all rounded by [rounding]; both uses pass only these two, so the
     * inner radius is one fixed value for both.
     */
    @JvmStatic
    fun H(vertices: Int, rounding: CornerRounding): RoundedPolygon =
        RoundedPolygon.star(vertices, innerRadius = 0.8f, rounding = rounding)

    /**
     * A circle, [mask] being graphics-shapes' circle$default mask: 15 leaves every argument at its default
     * (eight vertices), 14 gives the vertex count, folded away by the shrinker, so a ten-vertex circle.
     */
    @JvmStatic
    fun m(mask: Int): RoundedPolygon =
        if (mask == 15) RoundedPolygon.circle() else RoundedPolygon.circle(10)
}
