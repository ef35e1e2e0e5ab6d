// Gap: the list item's trailing-badge renderer that glide/d_2.kt's ListItem and ListItemRow call as
// Kf.l_2.d(trailing, modifier, composer, changed) (declared in no file), in its plainest working form over the
// first commit's badges (app.composables.ComposeUtilsKt's subclasses in listitems): a TagBadge shows its text,
// an IconBadge its painter in its tint, an ActionBadge a forward arrow.
package Kf

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.composables.ComposeUtilsKt
import listitems.ActionBadge
import listitems.IconBadge
import listitems.TagBadge

object l_2 {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun d(trailing: ComposeUtilsKt, modifier: Modifier, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { TrailingBadge(trailing, modifier) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}

@Composable
private fun TrailingBadge(trailing: ComposeUtilsKt, modifier: Modifier) {
    when (trailing) {
        is TagBadge -> Text(trailing.value, modifier)
        is IconBadge -> Icon(trailing.painter, null, modifier, Color(trailing.tint.value.toULong()))
        is ActionBadge -> Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, modifier)
    }
}
