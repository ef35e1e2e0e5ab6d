// Stand-in for k3.b_2, coil-compose's AsyncImagePainter.Companion: g is its DefaultTransform.
package k3

object b_2 {
    @JvmField val g: (coil.compose.AsyncImagePainter.State) -> coil.compose.AsyncImagePainter.State =
        coil.compose.AsyncImagePainter.DefaultTransform
}
