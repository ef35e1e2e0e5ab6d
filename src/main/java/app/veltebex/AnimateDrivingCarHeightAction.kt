package app.veltebex

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import animation.AnimationUpdateListener

class AnimateDrivingCarHeightAction(
    private val view: DrivingFragment,
) {
    suspend operator fun invoke(targetBias: Float) {
        val carLayoutParams = view.binding.carImage.layoutParams as ConstraintLayout.LayoutParams
        var currentBias = carLayoutParams.E

        view.animator?.let {
            if (it.isRunning) {
                it.cancel()
                view.animator = null
                // The bias is re-read after cancel, so the new run starts where the car stopped.
                currentBias = (view.binding.carImage.layoutParams as ConstraintLayout.LayoutParams).E
            }
        }

        // No animator is started when the car is already at the target bias; each run takes 1.5 s.
        if (currentBias != targetBias) {
            view.animator = ValueAnimator.ofFloat(currentBias, targetBias).apply {
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener(AnimationUpdateListener(view, 7))
                duration = 1500
                start()
            }
        }
    }
}
