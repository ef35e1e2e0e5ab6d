/*
 * Value case that wraps another State, stored as given without checks.
 */
package app.payment;

public final class StateValue implements Value {
    public final State source;

    public StateValue(State source) {
        this.source = source;
    }
}
