// Stand-in for P.p1_2, compose material's TextKt as R8 lowered it (its value-class parameters mangle the JVM
// name): b is Text(text, modifier, color, fontSize, letterSpacing, textDecoration, lineHeight, overflow, softWrap,
// maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults); it hands on the text, the
// modifier and the style, the values its callers give (every other bit of their defaults mask is set).
package P

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

object p1_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, textDecoration: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        val content: @Composable () -> Unit = {
            Text(
                text,
                modifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
                style = if (defaults and 0x10000 != 0 || style == null) LocalTextStyle.current else style,
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
