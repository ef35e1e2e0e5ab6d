package snapping

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.math.abs

/** The decay approach of a snapping fling (app/classfile/ServiceAdapter.kt:226). */
object ApproachAnimations {
    /**
     * Runs the decay from [state], scrolling by each step, until it ends or the list stops taking
     * the scroll; the result holds the offset left to [targetOffset].
     */
    suspend fun animateDecay(
        scope: ScrollScope,
        targetOffset: Float,
        state: AnimationState<Float, AnimationVector1D>,
        spec: DecayAnimationSpec<Float>,
        listener: RemainingDistanceListener,
    ): ApproachResult {
        var previous = 0f
        state.animateDecay(spec) {
            val delta = value - previous
            val consumed = scope.scrollBy(delta)
            previous = value
            listener.onRemainingDistanceUpdated(targetOffset - previous)
            if (abs(delta - consumed) > 0.5f) cancelAnimation()
        }
        return ApproachResult(targetOffset - previous, state)
    }
}
