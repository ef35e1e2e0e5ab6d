/*
 * Car event reporting whether the press-brake flag is on. Equality, hash and text form come from
 * that one boolean, so all events with the same state are equal.
 */
package vehicle.display;

import androidx.annotation.NonNull;

public final class PressBrake
        implements CarEvent {

    public final boolean isEnabled;

    public PressBrake(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @NonNull
    @Override
    public String toString() {
        return "PressBrake(isEnabled=" + isEnabled + ")";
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
        if (!(other instanceof PressBrake)) {
            return false;
        }

        PressBrake rhs = (PressBrake) other;
        return isEnabled == rhs.isEnabled;
    }
}
