/*
 * Applies each ValueAnimator frame to one view in one of three ways fixed by mode: setting the
 * view's height, or passing the view and animator to an external helper.
 */
package spay.payment

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import ru.evtatia.sdk.kassa.payments.ui.AnimateContentChangeKt
import ru.evtatia.sdk.kassa.payments.ui.BottomSheetFragmentTransition

class AnimationUpdateListener(
    private val container: View,

    // Selects which animation this listener drives
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when(mode) {
            0 -> {
                val layoutParams = (this.container.layoutParams as ViewGroup.LayoutParams)
                // Mode 0 needs an Int-valued animator, such as one from ValueAnimator.ofInt; a
                // float animator fails this cast.
                layoutParams.height = (animator.animatedValue as Int)
                // Assigning layoutParams back makes Android request a new layout, so the new
                // height shows on screen.
                this.container.layoutParams = layoutParams
            }
            1 -> {
                AnimateContentChangeKt.a(this.container, animator)
            }
            else -> {
                BottomSheetFragmentTransition.a(this.container, animator)
            }
        }
    }
}
