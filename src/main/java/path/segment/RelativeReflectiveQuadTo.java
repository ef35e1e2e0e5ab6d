/*
 * An immutable path segment with one relative offset pair, with equals, hashCode and toString
 * built from dx and dy.
 */
package path.segment;

import datahelpers.DataClassHelpers;

public final class RelativeReflectiveQuadTo extends PathSegment {
    public final float dx;
    public final float dy;

    public RelativeReflectiveQuadTo(float dx, float dy) {
        super(1);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeReflectiveQuadTo)) {
            return false;
        }
        RelativeReflectiveQuadTo relativeReflectiveQuadTo = (RelativeReflectiveQuadTo) other;
        // Float.compare makes NaN equal to itself and keeps 0.0 apart from -0.0, matching the bit
        // patterns hashCode uses.
        return Float.compare(this.dx, relativeReflectiveQuadTo.dx) == 0 && Float.compare(this.dy, relativeReflectiveQuadTo.dy) == 0;
    }

    @Override
    public final int hashCode() {
        // Example: dx = 0.0 and dy = 1.0 give 31 * 0 + 1065353216 = 1065353216, since 0.0 hashes
        // to 0.
        return Float.hashCode(this.dy) + (Float.hashCode(this.dx) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RelativeReflectiveQuadTo(dx=");
        sb.append(this.dx);
        sb.append(", dy=");
        return DataClassHelpers.appendClosing(sb, this.dy, ')');
    }
}
