/*
 * A Badge value that holds a Painter and an IconShapeType; equality and hashing use both, and it
 * has no badge painter.
 */
package listitems;

import badge.Badge;

import androidx.compose.ui.graphics.painter.Painter;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;

public final class ImageBadge extends Badge {
    public final Painter painter;
    public final IconShapeType iconShapeType;

    public ImageBadge(Painter painter, IconShapeType iconShapeType) {
        this.painter = painter;
        this.iconShapeType = iconShapeType;
    }

    @Override
    public final Painter getBadgePainter() {
        // Always null, which matches the "badgePainter=null" that toString prints.
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ImageBadge) {
                ImageBadge other = (ImageBadge) o;
                Painter otherPainter = other.painter;
                // The shape is compared by identity with ==, and the painter with equals; a null
                // painter throws NullPointerException.
                if (this.painter.equals(otherPainter) && iconShapeType == other.iconShapeType) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = painter.hashCode() * 31;
        // Example: a painter hash of 2 and a shape hash of 5 give (5 + 2 * 31) * 31 = 2077.
        return (iconShapeType.hashCode() + hash) * 31;
    }

    @Override
    public final String toString() {
        return "Image(painter=" + painter + ", iconShapeType=" + iconShapeType + ", badgePainter=null)";
    }
}
