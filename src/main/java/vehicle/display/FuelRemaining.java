/*
 * Car event carrying the remaining fuel in whole litres. It formats the amount for display,
 * followed by the localized litres unit taken from the string resources.
 */
package vehicle.display;

import androidx.annotation.NonNull;

import app.resources.StringResources;
import ru.cyleno.vaglauncher.R;

public final class FuelRemaining
        implements CarEvent, DisplayFormattable {

    /**
     * Количество литров.
     *
     * <p>Значение {@code -1} означает отсутствие данных.</p>
     */
    public final int litres;

    public FuelRemaining(int litres) {
        this.litres = litres;
    }

    @NonNull
    @Override
    public String format(@NonNull StringResources resources) {
        // -1 is the no-data marker, shown as three dashes before the unit; any other value,
        // including other negatives, is printed as a number.
        if (litres == -1) {
            return "--- " + resources.formatString(R.string.core_canbus_litres_unit);
        }
        // The unit text becomes part of the pattern, and %d prints the value in the default
        // locale; for 42 the result is "42 " followed by the unit.
        return String.format("%d " + resources.formatString(R.string.core_canbus_litres_unit), litres);
    }

    @NonNull
    @Override
    public String toString() {
        return "FuelRemaining(litres=" + litres + ")";
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(litres);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FuelRemaining)) {
            return false;
        }

        FuelRemaining rhs = (FuelRemaining) other;
        return litres == rhs.litres;
    }
}
