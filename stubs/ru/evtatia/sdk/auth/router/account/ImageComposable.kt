// Stand-in for foundation's Image(painter, contentDescription, modifier, alignment, contentScale, alpha,
// colorFilter) as the lowered avatar slot calls it (ImageComposable.image, with its composer and defaults mask):
// it hands on the painter, modifier, content scale and colour filter the callers give.
package ru.evtatia.sdk.auth.router.account

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

object ImageComposable {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun image(
        painter: Painter, contentDescription: String?, modifier: Modifier, alignment: Any?, contentScale: ContentScale,
        alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int
    ) {
        val content: @Composable () -> Unit = {
            Image(painter, contentDescription, modifier, contentScale = contentScale, colorFilter = colorFilter)
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
