package richtext

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * The accept-terms description as app/flow3/ComposeLambda2.kt kind 3 calls it in its lowered form (modifier,
 * text, style, three arguments left at their defaults, composer, changed, defaults; declared in no file): the
 * plainest working form shows the text in the style.
 */
object RichText {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun show(
        modifier: Modifier?, text: String, style: TextStyle, fourth: Any?, fifth: Int, sixth: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = { Text(text, modifier ?: Modifier, style = style) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
