// Stand-in for S6.u0_2.Q, compose-ui's Modifier.clip(shape) (ClipKt) under the package R8 moved it to. N(composer,
// key, value) is the lowered remember-key check: compose-runtime's Composer.startReplaceGroup(key), then
// Composer.changedInstance(value).
package S6

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object u0_2 {
    @JvmStatic fun Q(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    @JvmStatic fun N(composer: Composer, key: Int, value: Any?): Boolean {
        composer.startReplaceGroup(key)
        return composer.changedInstance(value)
    }
}
