/*
 * Immutable pair of float coordinates with value equality, a matching hash and a readable string
 * form, so two points built from the same numbers compare equal and can serve as hash keys.
 */
package animation;

public final class Point2 {
    public final float x;
    public final float y;

    public Point2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Float.compare is used instead of ==, so two NaN coordinates count as equal while 0.0 and
     * -0.0 do not, which keeps equals consistent with Float.hashCode.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Point2)) {
            return false;
        } else {
            Point2 point = (Point2) other;
            if (Float.compare(this.x, point.x) != 0) {
                return false;
            } else if (Float.compare(this.y, point.y) != 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final int hashCode() {
        return Float.hashCode(this.y) + Float.hashCode(this.x) * 31;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        String text = "Point(x=";
        builder.append(text);
        builder.append(x);
        builder.append(", y=");
        builder.append(y);
        builder.append(")");
        text = builder.toString();
        return text;
    }
}
