/*
 * An immutable path segment with one relative vertical offset. equals and hashCode both follow the
 * float's bit pattern, so they agree even for NaN and -0.0.
 */
package path.segment;

import datahelpers.DataClassHelpers;

public final class RelativeVerticalTo extends PathSegment {
    public final float dy;

    public RelativeVerticalTo(float dy) {
        super(3);
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof RelativeVerticalTo) && Float.compare(this.dy, ((RelativeVerticalTo) other).dy) == 0);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.dy);
    }

    @Override
    public final String toString() {
        return DataClassHelpers.appendClosing(new StringBuilder("RelativeVerticalTo(dy="), this.dy, ')');
    }
}
