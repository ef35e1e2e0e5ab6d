/*
 * Car event that gives a snapshot of six lamp flags at once, one per light group named in the
 * fields. Equality and hash cover all six, so a change to any single lamp produces an unequal
 * event.
 */
package vehicle.display;

import androidx.annotation.NonNull;

public final class LightState
        implements CarEvent {

    public final boolean isDrlEnabled;
    public final boolean isDimensionsEnabled;
    public final boolean isLowBeamEnabled;
    public final boolean isHighBeamEnabled;
    public final boolean isFrontFogEnabled;
    public final boolean isRearFogEnabled;

    /**
     * Argument order must follow the field order; all six are booleans, so swapped arguments still
     * compile and set the wrong lamps.
     */
    public LightState(boolean isDrlEnabled, boolean isDimensionsEnabled, boolean isLowBeamEnabled, boolean isHighBeamEnabled, boolean isFrontFogEnabled,boolean isRearFogEnabled) {
        this.isDrlEnabled = isDrlEnabled;
        this.isDimensionsEnabled = isDimensionsEnabled;
        this.isLowBeamEnabled = isLowBeamEnabled;
        this.isHighBeamEnabled = isHighBeamEnabled;
        this.isFrontFogEnabled = isFrontFogEnabled;
        this.isRearFogEnabled = isRearFogEnabled;
    }

    @NonNull
    @Override
    public String toString() {
        return "LightState(isDrlEnabled=" + isDrlEnabled + ", isDimensionsEnabled=" + isDimensionsEnabled + ", isLowBeamEnabled=" + isLowBeamEnabled + ", isHighBeamEnabled=" + isHighBeamEnabled + ", isFrontFogEnabled=" + isFrontFogEnabled + ", isRearFogEnabled=" + isRearFogEnabled + ")";
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. Each step multiplies by 31, so
        // a flag's position counts. The same flag set on different lamps usually hashes
        // differently.
        int result = Boolean.hashCode(isDrlEnabled);
        result = (result * 31) + Boolean.hashCode(isDimensionsEnabled);
        result = (result * 31) + Boolean.hashCode(isLowBeamEnabled);
        result = (result * 31) + Boolean.hashCode(isHighBeamEnabled);
        result = (result * 31) + Boolean.hashCode(isFrontFogEnabled);
        result = (result * 31) + Boolean.hashCode(isRearFogEnabled);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LightState)) {
            return false;
        }

        LightState rhs = (LightState) other;
        // All six flags must match; any single mismatch makes the states unequal.
        return isDrlEnabled == rhs.isDrlEnabled && isDimensionsEnabled == rhs.isDimensionsEnabled && isLowBeamEnabled == rhs.isLowBeamEnabled && isHighBeamEnabled == rhs.isHighBeamEnabled && isFrontFogEnabled == rhs.isFrontFogEnabled && isRearFogEnabled == rhs.isRearFogEnabled;
    }
}
