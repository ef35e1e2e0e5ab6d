package snapping

import androidx.compose.foundation.gestures.ScrollScope

/** Moves a snapping list toward its target (app/classfile/ServiceAdapter.kt:220). */
interface ApproachAnimation {
    suspend fun approach(
        it: ScrollScope,
        viewState: Float,
        radius: Float,
        effectListener: RemainingDistanceListener,
    ): ApproachResult
}
