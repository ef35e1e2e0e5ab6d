// Stand-in for a shrunk class R8 made of material3's Text, as app/flow3/ComposeLambda2.kt calls it as
// textui.LabelText (text, modifier, colour, font size, letter spacing, font style, line height, overflow, soft
// wrap, max/min lines, onTextLayout, style, composer, changed, changed1, defaults mask): the calls leave all but
// the text, the modifier, the style and (bit 2 clear) the colour at Text's defaults, so those are handed on.
package textui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

object LabelText {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, fontStyle: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?,
        style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val shown = if (defaults and 4 == 0) Color(color.toULong()) else Color.Unspecified
        val body: @Composable () -> Unit = { Text(text, modifier ?: Modifier, color = shown, style = style) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
