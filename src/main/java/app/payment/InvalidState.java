/*
 * State carrying the IllegalStateException given to its constructor, stored as given.
 */
package app.payment;

public final class InvalidState implements State {
    public final IllegalStateException cause;

    public InvalidState(IllegalStateException cause) {
        this.cause = cause;
    }
}
