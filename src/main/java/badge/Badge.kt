package badge

import androidx.compose.ui.graphics.painter.Painter

/**
 * A list item's badge: the base of listitems' AbstractBadge, ImageBadge and VectorBadge, each of
 * which says which painter draws it.
 */
abstract class Badge {
    abstract val badgePainter: Painter?

    /** The badge's painter as the first commit's list row reads it (listitems/ListItemContent.kt:182). */
    fun painter(): Painter? = badgePainter
}
