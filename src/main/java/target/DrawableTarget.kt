package target

import android.graphics.drawable.Drawable

/** Where an image load shows its placeholder and error drawables: LifecycleDrawableTarget's ImageView. */
interface DrawableTarget {
    fun onLoadStarted(placeholder: Drawable?)

    fun onLoadFailed(errorDrawable: Drawable?)

    fun onLoadCleared(placeholder: Drawable?)
}
