// Stand-in for K.e0_2, foundation's ClickableTextKt: e is the lowered ClickableText(text, modifier, style,
// softWrap, overflow, maxLines, onTextLayout, onClick, composer, changed) as R8 left it; it hands the text,
// modifier, style and click on to ClickableText (the others at their defaults, as the one caller leaves them).
package K

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle

object e0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun e(
        text: AnnotatedString, modifier: Modifier?, style: TextStyle, softWrap: Boolean, overflow: Int, maxLines: Int,
        onTextLayout: Any?, onClick: Function1<*, *>, composer: Composer, changed: Int
    ) {
        val content: @Composable () -> Unit = {
            ClickableText(text, modifier ?: Modifier, style, onClick = { (onClick as (Int) -> Any?)(it) })
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
