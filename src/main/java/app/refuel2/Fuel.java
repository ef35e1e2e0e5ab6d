/*
 * Immutable CAN event that carries a fuel amount in whole litres; it is compared and hashed by
 * that number alone.
 */
package app.refuel2;

public final class Fuel implements CanEvent {
    public final int litres;

    public Fuel(int litres) {
        this.litres = litres;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Fuel)) {
            return false;
        }
        Fuel fuel = (Fuel) o;
        if (this.litres == fuel.litres) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.litres;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Fuel(litres=");
        return builder.append(this.litres).append(")").toString();
    }
}
