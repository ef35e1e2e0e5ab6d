/*
 * Works out the speed, duration and snap offsets of a smooth scroll toward an adapter position,
 * and uses `kind` to decide how the `target` object is read. With kind 0 the target is cast to a
 * `PagerSnapHelper`; with kind 2 it is cast to an `na_2`. In both cases, once the target view is
 * found, the helper supplies the snap distance and this scroller's own speed and time methods
 * supply the duration, so `onTargetFound` depends on `calculateSpeedPerPixel` and
 * `calculateTimeForScrolling`. Any kind that has no branch of its own in a method gets
 * `LinearSmoothScroller`'s behaviour there.
 */
package app.listener

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.recyclerview.widget.LinearSmoothScroller as BaseSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper as PageSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.State as RecyclerState
import androidx.recyclerview.widget.recyclerView

import com.google.android.material.carousel.CarouselLayoutManager

import spay.payment.na_2

import androidx.recyclerview.widget.RecyclerView.SmoothScroller.Action as ScrollAction

import kotlin.math.abs

/**
 * Smooth scroller whose behaviour depends on [kind]:
 * 0 snaps via a [PageSnapHelper], 1 belongs to a [CarouselLayoutManager],
 * 2 snaps via an [na_2] helper.
 */
class CarouselSmoothScroller(val target: Any, context: Context, val kind: Int) : BaseSmoothScroller(context) {

    public override fun calculateDxToMakeVisible(view: View, i: Int): Int {
        return when (kind) {
            1 -> {
                target as CarouselLayoutManager
                throw NullPointerException()
            }

            else -> super.calculateDxToMakeVisible(view, i)
        }
    }

    /**
     * Returns milliseconds per pixel. With kind 0 and a densityDpi of 400 that is 100 / 400 = 0.25
     * ms per pixel. Kind 2 divides the `j` value of its `na_2` target by the density instead of
     * 100, so a denser screen gives a smaller per-pixel time.
     */
    public override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        val milliseconds = when(kind){
            0 -> 100.0f / displayMetrics.densityDpi
            2 -> (target as na_2).j / displayMetrics.densityDpi
            else -> super.calculateSpeedPerPixel(displayMetrics)
        }
        return milliseconds
    }

    public override fun calculateTimeForScrolling(i: Int): Int {
        return when(kind){
            // Kind 0 caps the linear scroll time at 100 ms. For example, 600 px at 0.25 ms per
            // pixel would take 150 ms but returns 100, while 300 px stays at 75.
            0 -> Math.min(100, super.calculateTimeForScrolling(i))
            else -> super.calculateTimeForScrolling(i)
        }
    }

    public override fun computeScrollVectorForPosition(i: Int): PointF? {
        return when(kind){
            0 -> super.computeScrollVectorForPosition(i)
            1 -> {
                target as CarouselLayoutManager
                null
            }
            else -> super.computeScrollVectorForPosition(i)
        }
    }

    public override fun onTargetFound(view: View, state: RecyclerState, action: ScrollAction) {
        when(kind){
            0 -> {
                val snapHelper = target as PageSnapHelper
                val dy = snapHelper.calculateDistanceToFinalSnap(snapHelper.recyclerView.getLayoutManager()!!, view)!!
                // Uses the same deceleration formula as `LinearSmoothScroller`: the linear time
                // for the larger axis, divided by 0.3356 and rounded up. For a snap of 300 px at
                // 0.25 ms per pixel, 75 ms becomes ceil(223.5) = 224 ms. Because of the 100 ms
                // cap, kind 0 never runs longer than ceil(297.97) = 298 ms.
                val time = Math.ceil(calculateTimeForScrolling(Math.max(abs(dy[0]), abs(dy[1]))) / 0.3356)
                    .toInt()
                // A zero distance on both axes gives zero time. The action is then left as it was,
                // so no snap movement or interpolator is set.
                if (time > 0) {
                    // `mDecelerateInterpolator` is the interpolator that `LinearSmoothScroller`
                    // keeps for this final deceleration phase.
                    val interpolator: DecelerateInterpolator = this.mDecelerateInterpolator
                    action.dx = dy[0]
                    action.dy = dy[1]
                    action.duration = time
                    action.interpolator = interpolator
                }
            }
            2 -> {
                val snapHelper = target as na_2
                val recyclerView: RecyclerView? = snapHelper.p
                // Without an attached `RecyclerView` and its layout manager no snap distance can
                // be computed, so the action is left untouched.
                if (recyclerView != null && recyclerView.getLayoutManager() != null) {
                    val layoutManager = snapHelper.p!!.getLayoutManager()!!
                    // The helper's `b` method returns the x and y offsets to the snapped position.
                    // The larger of the two magnitudes sets the duration, just as in the kind 0
                    // branch.
                    val dy = snapHelper.b(layoutManager, view)
                    val time = Math.ceil(calculateTimeForScrolling(Math.max(abs(dy[0]), abs(dy[1]))) / 0.3356)
                        .toInt()
                    if (time > 0) {
                        val interpolator: DecelerateInterpolator = this.mDecelerateInterpolator
                        action.dx = dy[0]
                        action.dy = dy[1]
                        action.duration = time
                        action.interpolator = interpolator
                    }
                }
            }
            else -> super.onTargetFound(view, state, action)
        }
    }
}
