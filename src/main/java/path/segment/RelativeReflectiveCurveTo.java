/*
 * An immutable path segment holding two pairs of relative offsets, with equals, hashCode and
 * toString built from its four values in declaration order.
 */
package path.segment;

import datahelpers.DataClassHelpers;

public final class RelativeReflectiveCurveTo extends PathSegment {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;

    public RelativeReflectiveCurveTo(float dx1, float dy1, float dx2, float dy2) {
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeReflectiveCurveTo)) {
            return false;
        }
        RelativeReflectiveCurveTo relativeReflectiveCurveTo = (RelativeReflectiveCurveTo) other;
        // Each field is compared with Float.compare, so NaN matches NaN while 0.0 and -0.0 count
        // as different values.
        return Float.compare(this.dx1, relativeReflectiveCurveTo.dx1) == 0 && Float.compare(this.dy1, relativeReflectiveCurveTo.dy1) == 0 && Float.compare(this.dx2, relativeReflectiveCurveTo.dx2) == 0 && Float.compare(this.dy2, relativeReflectiveCurveTo.dy2) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash of dx1 times 31 is mixed with dy1 and then dx2 through
        // DataClassHelpers.mixFloat, and the hash of dy2 is added last.
        return Float.hashCode(this.dy2) + DataClassHelpers.mixFloat(DataClassHelpers.mixFloat(Float.hashCode(this.dx1) * 31, this.dy1, 31), this.dx2, 31);
    }

    @Override
    public final String toString() {
        // Fields are written in declaration order, and the last one goes to
        // DataClassHelpers.appendClosing together with the closing character.
        StringBuilder sb = new StringBuilder("RelativeReflectiveCurveTo(dx1=");
        sb.append(this.dx1);
        sb.append(", dy1=");
        sb.append(this.dy1);
        sb.append(", dx2=");
        sb.append(this.dx2);
        sb.append(", dy2=");
        return DataClassHelpers.appendClosing(sb, this.dy2, ')');
    }
}
