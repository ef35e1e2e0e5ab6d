// Stand-in for V4.h0_2, coil-compose's AsyncImageKt as app/flow3/ActionReducer.kt kind 6 calls it: c(model, imageLoader,
// modifier, transform, onState, alignment, contentScale, composer, changed, defaults) is AsyncImage with no content
// description (R8 dropped the constant null), which it hands on to.
package V4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

object h0_2 {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun c(
        model: Any?, imageLoader: coil.ImageLoader, modifier: Modifier, transform: Function1<*, *>, onState: Function1<*, *>?,
        alignment: Alignment, contentScale: ContentScale, composer: Composer, changed: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            coil.compose.AsyncImage(
                model, null, imageLoader, modifier,
                transform as (coil.compose.AsyncImagePainter.State) -> coil.compose.AsyncImagePainter.State,
                onState as ((coil.compose.AsyncImagePainter.State) -> Unit)?, alignment, contentScale,
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
