/*
 * Car event carrying the outdoor temperature as a float in degrees. It has no display formatter of
 * its own.
 */
package vehicle.display;

import androidx.annotation.NonNull;

public final class OutdoorTemperature
        implements CarEvent {

    /**
     * Значение в градусах.
     */
    public final float value;

    public OutdoorTemperature(float value) {
        this.value = value;
    }

    @NonNull
    @Override
    public String toString() {
        return "OutdoorTemperature(value=" + value + ")";
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OutdoorTemperature)) {
            return false;
        }

        OutdoorTemperature rhs = (OutdoorTemperature) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f. This matches
        // Float.hashCode and keeps equals and hash consistent.
        return Float.compare(value, rhs.value) == 0;
    }
}
