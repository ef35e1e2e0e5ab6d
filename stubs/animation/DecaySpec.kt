package animation

/** Compose animation-core's DecayAnimationSpec<Float> under R8's name (app/classfile/ServiceAdapter.kt:230). */
typealias DecaySpec = androidx.compose.animation.core.DecayAnimationSpec<Float>
