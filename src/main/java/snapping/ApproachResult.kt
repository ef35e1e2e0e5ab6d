package snapping

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D

/** Where an approach animation stopped: the offset still left and its animation state (app/classfile/ServiceAdapter.kt:225). */
class ApproachResult(
    val remainingOffset: Float,
    val currentAnimationState: AnimationState<Float, AnimationVector1D>,
)
