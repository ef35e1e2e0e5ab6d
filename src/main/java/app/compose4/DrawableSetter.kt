/*
 * Callable that puts its held drawable into any ImageView it is invoked with.
 */
package app.compose4

import android.graphics.drawable.Drawable
import android.widget.ImageView

class DrawableSetter(
    val drawable: Drawable,
    val kind: Int
) : (ImageView) -> Unit {
    override fun invoke(imageView: ImageView) {
        imageView.setImageDrawable(drawable)
    }
}
