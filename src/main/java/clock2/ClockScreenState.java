/*
 * Holds the hour and minute hand angles as one value, with equality, hashing and text built from
 * both.
 */
package clock2;

public final class ClockScreenState {
    public final float hourAngle;
    public final float minuteAngle;

    public ClockScreenState(float hourAngle, float minuteAngle) {
        this.hourAngle = hourAngle;
        this.minuteAngle = minuteAngle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClockScreenState)) {
            return false;
        }
        ClockScreenState clockScreenState = (ClockScreenState) obj;
        // Float.compare makes NaN equal NaN and tells 0.0 from -0.0, unlike ==. Float.hashCode
        // agrees with it, so equal states hash alike.
        if (Float.compare(hourAngle, clockScreenState.hourAngle) != 0) {
            return false;
        }
        return Float.compare(minuteAngle, clockScreenState.minuteAngle) == 0;
    }

    public final int hashCode() {
        return (Float.hashCode(hourAngle) * 31) + Float.hashCode(minuteAngle);
    }

    public final String toString() {
        return "ClockScreenState(hourAngle=" + hourAngle + ", minuteAngle=" + minuteAngle + ')';
    }
}
