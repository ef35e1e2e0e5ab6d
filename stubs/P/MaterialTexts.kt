// Stand-ins for compose material's (P) Text and CircularProgressIndicator as R8 lowered them (Java and the
// lowered callers cannot name them: value-class parameters mangle their JVM names). p1_2.b is Text(text,
// modifier, color, fontSize, letterSpacing, textDecoration, lineHeight, overflow, softWrap, maxLines, minLines,
// onTextLayout, style, composer, changed, changed1, defaults), t0_2.a CircularProgressIndicator(modifier, color,
// strokeWidth, backgroundColor, strokeCap, composer, changed, defaults); each hands on the values its defaults
// mask leaves given (the packed colour and TextUnit as the lowered code passes them).
package P

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Suppress("UNCHECKED_CAST")
private fun Composer.run(content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(this, 0)

object p1_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, textDecoration: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = composer.run {
        Text(
            text,
            modifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
            color = if (defaults and 4 != 0) Color.Unspecified else Color(color.toULong()),
            overflow = if (defaults and 0x800 != 0) TextOverflow.Clip else if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
            maxLines = if (defaults and 0x2000 != 0) Int.MAX_VALUE else maxLines,
            style = if (defaults and 0x10000 != 0 || style == null) LocalTextStyle.current else style,
        )
    }
}

object t0_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        modifier: Modifier?, color: Long, strokeWidth: Float, backgroundColor: Long, strokeCap: Int,
        composer: Composer, changed: Int, defaults: Int
    ) = composer.run {
        CircularProgressIndicator(modifier ?: Modifier, Color(color.toULong()), strokeWidth.dp)
    }
}
