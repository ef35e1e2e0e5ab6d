// Stand-in for S6.u0_2.Q, compose-ui's Modifier.clip(shape) (ClipKt) under the package R8 moved it to.
package S6

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object u0_2 {
    @JvmStatic fun Q(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
