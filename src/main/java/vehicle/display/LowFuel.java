/*
 * Car event reporting whether the low-fuel warning is on. Equality and hash come from that one
 * boolean. The text form labels the field "enabled".
 */
package vehicle.display;

import androidx.annotation.NonNull;

public final class LowFuel
        implements CarEvent {

    public final boolean isEnabled;

    public LowFuel(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @NonNull
    @Override
    public String toString() {
        return "LowFuel(enabled=" + isEnabled + ")";
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(isEnabled);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LowFuel)) {
            return false;
        }

        LowFuel rhs = (LowFuel) other;
        return isEnabled == rhs.isEnabled;
    }
}
