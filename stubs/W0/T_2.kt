// Stand-in for W0.T_2.a, compose-ui-text's TextStyle.copy as R8 lowered it with its defaults mask
// (copy-p1EtxEg$default): its callers give only the colour (bit 0 clear), which it hands on.
package W0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

object T_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, letterSpacing: Long,
        lineHeight: Long, textDecoration: Any?, textAlign: Any?, defaults: Int
    ): TextStyle = if (defaults and 1 != 0) style else style.copy(color = Color(color.toULong()))
}
