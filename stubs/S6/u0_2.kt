// Stand-in for S6.u0_2.Q, compose-ui's Modifier.clip(shape) (ClipKt) under the package R8 moved it to. N(composer,
// key, value) is the lowered remember-key check: compose-runtime's Composer.startReplaceGroup(key), then
// Composer.changedInstance(value). K(text, ..., icon, ..., composer, changed, defaults) is a gap (declared in no
// file): the description row that app/compose/support/AppComposeUtils.kt's delete-account screen draws (text in
// slot 0, B6.b_2.E()'s picture in slot 3, the other slots at their defaults), in its plainest working form: the
// icon, then the text, in a row.
package S6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

object u0_2 {
    @JvmStatic fun Q(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** kotlin's listOf(element) (CollectionsKt), which R8 moved into this class (app/flow3/ActionReducer.kt kind 8). */
    @JvmStatic fun <T> t0(element: T): List<T> = listOf(element)

    @JvmStatic fun N(composer: Composer, key: Int, value: Any?): Boolean {
        composer.startReplaceGroup(key)
        return composer.changedInstance(value)
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun K(
        text: String, modifier: Modifier?, slot2: Any?, icon: ImageVector?, slot4: Any?, flag: Boolean, slot6: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            Row(modifier ?: Modifier, Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
                if (icon != null) Icon(icon, null)
                Text(text)
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
