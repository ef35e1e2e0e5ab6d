package N2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType

/**
 * The guiCompose SDK's pieces as the lowered screens call them with their composer (R8 merged them into N2.k_2):
 * d the main button (text, onClick, modifier, enabled), c the account cell (its title and subtitle beside the
 * service's icon, clipped to the given shape; with an onClick, a selectable row, selected and enabled as passed).
 * The arguments the callers leave null or false are the defaults (d's defaults bit 3 leaves enabled at true). f is
 * foundation's LazyColumn(modifier, state, contentPadding, verticalArrangement, ..., content), handed the modifier,
 * padding, arrangement and content the lowered calls pass (the others left at their defaults by the mask).
 * Callers: app/consent/OauthNotFoundContent, and glide/d_2.kt's forgot-password screen and page picker and
 * app/compose/support/AppComposeUtils.kt's PagePickerList (left out).
 */
object k_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun d(
        text: String, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, icon: Any?, colors: Any?,
        composer: Composer, changed: Int, defaults: Int
    ) {
        val content: @Composable () -> Unit = {
            Button(onClick = { onClick() }, modifier = modifier ?: Modifier, enabled = defaults and 8 != 0 || enabled) { Text(text) }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun c(
        title: String, subtitle: String, modifier: Modifier, trailing: Any?, selected: Boolean, icon: Painter,
        enabled: Boolean, onClick: Any?, shape: IconShapeType, composer: Composer, changed: Int
    ) {
        val content: @Composable () -> Unit = {
            val cellModifier = if (onClick == null) modifier else modifier.selectable(selected, enabled) { (onClick as Function0<*>)() }
            Row(cellModifier, horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                Image(
                    icon,
                    null,
                    Modifier.size(40.dp).clip(if (shape == IconShapeType.CIRCLE) CircleShape else RectangleShape),
                )
                Column {
                    Text(title)
                    if (subtitle.isNotEmpty()) Text(subtitle)
                }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun f(
        modifier: Modifier?, state: Any?, contentPadding: androidx.compose.foundation.layout.PaddingValues,
        verticalArrangement: Arrangement.Vertical, horizontalAlignment: Any?, flingBehavior: Any?, reverseLayout: Boolean,
        overscroll: Any?, content: Function1<*, *>, composer: Composer, changed: Int, defaults: Int
    ) {
        val call: @Composable () -> Unit = {
            androidx.compose.foundation.lazy.LazyColumn(
                modifier ?: Modifier, contentPadding = contentPadding, verticalArrangement = verticalArrangement,
                content = content as androidx.compose.foundation.lazy.LazyListScope.() -> Unit,
            )
        }
        (call as (Composer, Int) -> Unit)(composer, 0)
    }
}
