/*
 * A value object that pairs a Painter with a tint. Two instances are equal only when both parts
 * are equal, and hashCode combines both, so equal objects hash alike.
 */
package listitems;

import androidx.compose.ui.graphics.painter.Painter;

import app.composables.ComposeUtilsKt;
import graphics.HandleContinuation;

import util.ByteDecoder;

public final class IconBadge extends ComposeUtilsKt {
    public final Painter painter;
    public final HandleContinuation tint;

    public IconBadge(Painter painter, HandleContinuation tint) {
        super(0);
        this.painter = painter;
        this.tint = tint;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof IconBadge) {
                IconBadge other = (IconBadge) o;
                Painter otherPainter = other.painter;
                // Both fields are dereferenced, so a null painter or tint makes equals throw
                // NullPointerException when it compares against another IconBadge.
                if (this.painter.equals(otherPainter) && tint.equals(other.tint)) {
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
        // Passes painter's hash times 31, together with tint.value and 31, to mixLongHash.
        return ByteDecoder.mixLongHash(tint.value, hash, 31);
    }

    @Override
    public final String toString() {
        return "Icon(painter=" + painter + ", tint=" + tint + ", badgePainter=null)";
    }
}
