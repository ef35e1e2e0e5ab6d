package animation

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D

/**
 * Stand-in for Compose animation-core's `AnimationState(initialValue, initialVelocity, ...)` factory
 * as R8 left its $default call (app/classfile/ServiceAdapter.kt:229, mask 28: the last frame time,
 * finished time and running flag take their defaults). Hands on to the real AnimationState.
 */
object AnimationStates {
    @JvmStatic
    fun create(initialValue: Float, initialVelocity: Float, mask: Int): AnimationState<Float, AnimationVector1D> =
        AnimationState(initialValue, initialVelocity)
}
