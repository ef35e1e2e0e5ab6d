/*
 * Car event carrying oil temperature in whole degrees. It formats the value for display.
 */
package vehicle.display;

import androidx.annotation.NonNull;

import app.resources.StringResources;
import app.ui.UiHelpers;

public final class OilTemperature implements CarEvent, DisplayFormattable {

    /**
     * Значение в градусах.
     *
     * <p>Значение {@code -99} означает отсутствие данных.</p>
     */
    public final int value;

    public OilTemperature(int value) {
        this.value = value;
    }

    @NonNull
    @Override
    public String format(@NonNull StringResources resources) {
        // -99 is the no-data marker and shows as "--- °C" without using resources; other values go
        // to UiHelpers.formatTemperature, which sets the unit and style.
        return value == -99 ? "--- °C" : UiHelpers.formatTemperature(value);
    }

    @NonNull
    @Override
    public String toString() {
        return "OilTemperature(value=" + value + ")";
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OilTemperature)) {
            return false;
        }

        OilTemperature rhs = (OilTemperature) other;
        // Two no-data events are equal because both hold -99.
        return value == rhs.value;
    }
}
