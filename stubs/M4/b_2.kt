// Stand-in for M4.b_2, compose-ui's PathBuilder as the icon builders use it (kind 2: a plain path): h moveTo,
// e horizontalLineToRelative, k verticalLineToRelative, d horizontalLineTo, j verticalLineTo, a() close, a the
// path's nodes.
package M4

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

class b_2(private val kind: Int) {
    private val builder = PathBuilder()

    val a: List<PathNode> get() = builder.nodes

    fun h(x: Float, y: Float) { builder.moveTo(x, y) }
    fun e(dx: Float) { builder.horizontalLineToRelative(dx) }
    fun k(dy: Float) { builder.verticalLineToRelative(dy) }
    fun d(x: Float) { builder.horizontalLineTo(x) }
    fun j(y: Float) { builder.verticalLineTo(y) }
    fun a() { builder.close() }
}
