package app.listener

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable

/**
 * The animator update listener that ui.shimmer.ShimmerDrawable makes for its sweep
 * (`UpdateListener(this, 2)`): each animation frame redraws the drawable it was given.
 */
class UpdateListener(
    private val target: Any,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        (target as Drawable).invalidateSelf()
    }
}
