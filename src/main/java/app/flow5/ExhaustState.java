/*
 * Marker state shown as "Exhaust"; every ExhaustState equals every other, so hashCode returns one
 * fixed constant to stay consistent with equals.
 */
package app.flow5;

public final class ExhaustState implements HandleContinuation {
    public static final ExhaustState EXHAUST = new ExhaustState();

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof ExhaustState;
    }

    @Override
    public int hashCode() { return -90659113; }

    @Override
    public String toString() { return "Exhaust"; }
}
