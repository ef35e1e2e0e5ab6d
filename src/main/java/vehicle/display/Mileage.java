/*
 * Car event carrying the mileage in kilometres. It renders the value for display as a bare number,
 * with no unit.
 */
package vehicle.display;

import androidx.annotation.NonNull;

import app.resources.StringResources;

public final class Mileage implements CarEvent, DisplayFormattable {

    /**
     * Пробег в километрах.
     *
     * <p>Значение {@code -1} означает отсутствие данных.</p>
     */
    public final int km;

    public Mileage(int km) {
        this.km = km;
    }

    @NonNull
    @Override
    public String format(@NonNull StringResources resources) {
        // -1 is the no-data marker and shows as three dashes; resources is not used, so 12345
        // displays as "12345".
        return km != -1 ? String.valueOf(km) : "---";
    }

    @NonNull
    @Override
    public String toString() {
        return "Mileage(km=" + km + ")";
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(km);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Mileage)) {
            return false;
        }

        Mileage rhs = (Mileage) other;
        // Two no-data events compare equal because both hold -1.
        return km == rhs.km;
    }
}
