// Stand-in for material.IconComposables, compose material's IconKt: icon(painter, modifier, tint, composer,
// changed, defaults) is Icon(painter, contentDescription, modifier, tint) with the null description R8 dropped
// (app/auth/compose/TextInputCloseButton.java:99), the tint packed as the lowered caller passes it. Java cannot
// reach Icon (its JVM name is mangled): hands on to it, run on the composer it is handed (as stubs/a/a_2.kt J).
package material

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

object IconComposables {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun icon(painter: Painter, modifier: Modifier, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = { Icon(painter, null, modifier, Color(tint.toULong())) }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
