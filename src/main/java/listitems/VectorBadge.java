/*
 * A Badge value for a Painter whose shape is fixed at CIRCLE; equality and hashing depend only on
 * the painter.
 */
package listitems;

import badge.Badge;

import androidx.compose.ui.graphics.painter.Painter;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;

public final class VectorBadge extends Badge {
    public final Painter painter;

    public VectorBadge(Painter painter) {
        super();
        IconShapeType type = IconShapeType.CIRCLE;
        this.painter = painter;
    }

    @Override
    public final Painter getBadgePainter() {
        // Always null, as toString also reports.
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            // Only a VectorBadge can match, so an ImageBadge with the same painter and a CIRCLE
            // shape is not equal, even though it hashes the same.
            if (o instanceof VectorBadge) {
                Painter otherPainter = ((VectorBadge) o).painter;
                if (this.painter.equals(otherPainter)) {
                    IconShapeType type = IconShapeType.CIRCLE;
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
        // Uses ImageBadge's formula with the shape fixed: (CIRCLE's hash + painter's hash * 31) *
        // 31.
        return (IconShapeType.CIRCLE.hashCode() + hash) * 31;
    }

    @Override
    public final String toString() {
        return "VectorPrimary(painter=" + painter + ", iconShapeType=" + IconShapeType.CIRCLE + ", badgePainter=null)";
    }
}
