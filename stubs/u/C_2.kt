// Stand-in for u.C_2, compose-animation's EnterExitTransitionKt as R8 left it: b(animationSpec, defaults) is
// fadeIn, c(animationSpec, defaults) fadeOut (mask 3: spec and alpha at their defaults).
package u

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

object C_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(animationSpec: Any?, defaults: Int): EnterTransition = fadeIn()

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(animationSpec: Any?, defaults: Int): ExitTransition = fadeOut()
}
