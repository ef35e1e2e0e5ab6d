/*
 * Car event reporting whether the handbrake is on. Equality, hash and text form depend on that one
 * boolean alone, so all events with the same state are equal.
 */
package vehicle.display;

import androidx.annotation.NonNull;

public final class Handbrake
        implements CarEvent {

    public final boolean isEnabled;

    public Handbrake(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @NonNull
    @Override
    public String toString() {
        return "Handbrake(isEnabled=" + isEnabled + ")";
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
        if (!(other instanceof Handbrake)) {
            return false;
        }

        Handbrake rhs = (Handbrake) other;
        return isEnabled == rhs.isEnabled;
    }
}
