// Gap: the placeholder composable that glide/d_2.kt's EmptyPlaceholder draws as Pa.d_2.c(modifier, flag,
// composer, changed, defaults) (declared in no file; app/ui/compose4/ViewHelpers.kt:1288 draws it after a back
// icon with a null modifier and the flag false), in its plainest working form: an empty box. l(modifier, alpha) is
// compose-ui's Modifier.alpha, which R8 moved into this class (com/bumptech/glide/d_2.kt:2185 reads it so).
package Pa

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

object d_2 {
    @JvmStatic fun l(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun c(modifier: Modifier?, flag: Boolean, composer: Composer, changed: Int, defaults: Int) {
        val body: @Composable () -> Unit = { Box(modifier ?: Modifier) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
