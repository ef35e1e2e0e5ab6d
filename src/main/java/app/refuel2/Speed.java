/*
 * Immutable CAN event that carries a speed in whole km/h. Two instances are equal exactly when
 * their kmh values match.
 */
package app.refuel2;

public final class Speed implements CanEvent {
    public final int kmh;

    public Speed(int kmh) {
        this.kmh = kmh;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Speed)) {
            return false;
        }
        Speed speed = (Speed) obj;
        if (this.kmh == speed.kmh) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.kmh;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Speed(kmh=");
        return builder.append(this.kmh).append(")").toString();
    }
}
