/*
 * Forwards each frame of a ValueAnimator to one of several targets, chosen by the integer type
 * fixed at construction. The stored target is cast to the class that type expects, and the
 * animator's current value is written into a property of that target. Most branches read
 * animatedValue as a Float, store it and invalidate. Type 5 instead reads two named values, and
 * the last branch moves a view by changing its layout bias rather than redrawing it.
 */
package animation

import app.classfile.ServiceAdapter
import android.animation.ValueAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import canbus.CanBusViewModel
import car.CarPositionFragment
import drawable.AnimatedDrawable
import drawable.CanTraceState
import indicator.FadeController
import ru.cyleno.vaglauncher.ui.indicators.pages.parking.trajectory.ParkingTrajectoryView
import ru.cyleno.vaglauncher.view.ArcProgressView
import ru.evtatia.sdk.gui.view.ResultAnimationView
import textfield.ClearIconDelegate

/**
 * An [ValueAnimator.AnimatorUpdateListener] implementation that forwards animation updates to one of
 * several targets, selected by [type].
 */
class AnimationUpdateListener(
	private val t: Any,
	private val type: Int
) : ValueAnimator.AnimatorUpdateListener {

	/**
	 * Fixes the branch to type 1, whose cast expects the stored target to be a ServiceAdapter.
	 */
	constructor(e: ServiceAdapter, t: View) : this(t = e, type = 1)

	override fun onAnimationUpdate(animation: ValueAnimator) {
		// A target whose class does not match its type fails the cast with a ClassCastException,
		// and any type outside 0–6 falls to the else branch.
		when (type) {
			0 -> {
				val view = t as ParkingTrajectoryView
				view.animationProgress = animation.animatedValue as Float
				view.invalidate()
			}
			1 -> ((t as ServiceAdapter).delegate as CanBusViewModel).containerView.parent.also { (it as View).invalidate() }
			2 -> (t as AnimatedDrawable)
				.apply {
					// A null updateMode counts as AUTOMATIC; only ENABLED just redraws, and every
					// other mode sets the progress from the drawable's own animator, not from the
					// animation passed in.
					when (updateMode ?: CanTraceState.AUTOMATIC) {
						CanTraceState.ENABLED -> invalidateSelf()
						else -> rootLayer?.setProgress(animator.currentValue())
					}
				}
			3 -> {
				val controller = t as FadeController
				val value = animation.animatedValue as Float
				// Converts the 0–1 fraction to a paint alpha, truncating: 0.5 gives 127.5, stored
				// as 127.
				controller.paint.alpha = (255.0f * value).toInt()
				controller.alphaFraction = value
			}
			4 -> {
				val view = t as ArcProgressView
				view.sweepProgress = animation.animatedValue as Float
				view.invalidate()
			}
			5 -> {
				val view = t as ResultAnimationView
				// The animator must carry values named "circleSize" and "iconSize"; a missing name
				// returns null and the Float cast throws.
				view.circleSize = animation.getAnimatedValue("circleSize") as Float
				view.iconSize = animation.getAnimatedValue("iconSize") as Float
				view.invalidate()
			}
			6 -> (t as ClearIconDelegate).iconView.alpha = animation.animatedValue as Float
			else -> {
				val car = (t as CarPositionFragment).binding.car
				val layoutParams = car.layoutParams as ConstraintLayout.LayoutParams
				layoutParams.horizontalBias = animation.animatedValue as Float
				// Assigning the params back is what makes the view take the new bias; only
				// mutating them would not request a new layout.
				car.layoutParams = layoutParams
			}
		}
	}
}
