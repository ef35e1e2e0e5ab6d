package badgeviews

import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import badge.Badge
import listitems.ImageBadge
import listitems.VectorBadge
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType

/**
 * The list row's leading badge (written from its calls, listitems/ListItemContent.kt:179 and the restart
 * listitems/ActionHandler.kt:70, `BadgeView(badge, composer, changed)`): the badge's image, clipped to a circle
 * when its shape is CIRCLE (VectorBadge always is).
 */
object BadgeViews {
    private val content: @Composable (Badge) -> Unit = { badge ->
        val image = when (badge) {
            is ImageBadge -> badge.painter to badge.iconShapeType
            is VectorBadge -> badge.painter to IconShapeType.CIRCLE
            else -> null
        }
        if (image != null) {
            val modifier = if (image.second == IconShapeType.CIRCLE) Modifier.clip(CircleShape) else Modifier
            Image(image.first, contentDescription = null, modifier = modifier)
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun BadgeView(badge: Badge, composer: Composer, changed: Int) {
        (content as (Badge, Composer, Int) -> Unit)(badge, composer, changed)
    }
}
