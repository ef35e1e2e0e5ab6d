/*
 * Animator listener that sets the given view's height back to WRAP_CONTENT once an animation ends,
 * so the view follows its content again; cancel, repeat and start leave the layout unchanged.
 */
package spay.payment

import android.animation.Animator
import android.view.View
import android.view.ViewGroup

class HeightResetListener(val holder: View) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        val layoutParams = holder.layoutParams as ViewGroup.LayoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        holder.layoutParams = layoutParams
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
