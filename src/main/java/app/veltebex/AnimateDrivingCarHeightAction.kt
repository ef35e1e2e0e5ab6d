/*
 * Slides the car image across its ConstraintLayout by animating the horizontal bias of its layout
 * params to a target, easing in and out over 1.5 seconds. The fragment holds the animator, so each
 * call cancels one still running and starts from wherever the car stopped.
 */
package app.veltebex

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Moves the car along the road towards the fuel station: its horizontal bias is the share of the
 * tank already used.
 */
class AnimateDrivingCarHeightAction(
    private val view: DrivingFragment,
) {
    operator fun invoke(targetBias: Float) {
        val car = view.binding.car
        var currentBias = (car.layoutParams as ConstraintLayout.LayoutParams).horizontalBias

        view.animator?.let {
            if (it.isRunning) {
                it.cancel()
                view.animator = null
                currentBias = (car.layoutParams as ConstraintLayout.LayoutParams).horizontalBias
            }
        }

        // With equal values no animator is made: a call for 0.4 while the car already rests at 0.4
        // leaves it still.
        if (currentBias != targetBias) {
            view.animator = ValueAnimator.ofFloat(currentBias, targetBias).apply {
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener { animation ->
                    val layoutParams = car.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.horizontalBias = animation.animatedValue as Float
                    car.layoutParams = layoutParams
                }
                duration = 1500
                start()
            }
        }
    }
}
