// Stand-in for the shrunk TextStyle.copy that app/flow3/ComposeLambda2.kt calls as textstyle.StyleSpec (ui-text's
// TextStyle.copy with R8's shortened argument list and its defaults mask, 24 bits, one a parameter): a clear bit 0
// hands the colour on; both calls pass 16777214, every other argument left at the style's own value.
package textstyle

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

object StyleSpec {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun copy(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, letterSpacing: Long,
        lineHeight: Long, textAlign: Any?, textDecoration: Any?, defaults: Int,
    ): TextStyle = if (defaults and 1 == 0) style.copy(color = Color(color.toULong())) else style
}
