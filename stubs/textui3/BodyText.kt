// Stand-in for a shrunk class R8 made of material3's Text, as app/flow3/ComposeLambda2.kt kind 7 calls it as
// textui3.BodyText (the shape of app/theme/ProfileText.render: text, modifier, colour, font size, font style,
// letter spacing, decoration, line height, overflow, soft wrap, max/min lines, style, composer, changed flags,
// defaults mask): its call (mask 65532) leaves all but the text, the modifier and the style at Text's defaults.
package textui3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

object BodyText {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, letterSpacing: Long,
        textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = { Text(text, modifier ?: Modifier, style = style) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
