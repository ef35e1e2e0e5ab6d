// Gap: X.z_2, a class under R8's name that no jar holds, so this program's own. app/theme/ShapeBrushes.java
// reads its two sizes a and b (:14-16) only into a Math.min whose result is dropped (:103).
package X

object z_2 {
    @JvmField val a: Float = 0f
    @JvmField val b: Float = 0f
}
