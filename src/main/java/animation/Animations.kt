package animation

import androidx.compose.animation.core.FloatAnimationSpec

/** Per-component float animations of a vector (app/classfile/ServiceAdapter.kt:279). */
interface Animations {
    fun get(index: Int): FloatAnimationSpec
}
