/*
 * Shows placeholder, result-cleared and error drawables in an ImageView and runs their animation
 * only while the observed lifecycle is started. Each drawable swap stops the outgoing Animatable,
 * sets the new drawable, then reapplies the started flag, while onStart and onStop flip that flag
 * and reapply it to the current drawable.
 */
package target

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleDrawableTarget(
    internal val view: ImageView
) : DefaultLifecycleObserver, DrawableTarget {
    /**
     * This is false at first, so a drawable set before onStart stays stopped until the lifecycle
     * starts.
     */
    private var started: Boolean = false

    private fun updateAnimation() {
        val drawable = view.drawable
        if (drawable !is Animatable) {
            return
        }

        if (started) {
            drawable.start()
        } else {
            drawable.stop()
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        setDrawable(errorDrawable)
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        setDrawable(placeholder)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        setDrawable(placeholder)
    }

    private fun setDrawable(drawable: Drawable?) {
        val currentDrawable = view.drawable
        if (currentDrawable is Animatable) {
            currentDrawable.stop()
        }

        view.setImageDrawable(drawable)
        updateAnimation()
    }

    /**
     * Equality and the hash follow the wrapped view, so two targets on one ImageView count as the
     * same.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other is LifecycleDrawableTarget && view == other.view)
    }

    override fun hashCode(): Int {
        return view.hashCode()
    }

    override fun onStart(owner: LifecycleOwner) {
        started = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        started = false
        updateAnimation()
    }
}
