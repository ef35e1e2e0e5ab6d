/*
 * State that keeps the Throwable it is given in cause and keeps no other data.
 */
package app.payment;

public final class ErrorState implements State {
    public final Throwable cause;

    public ErrorState(Throwable cause) {
        // default reason; not stored
        FailureReason reason = FailureReason.OTHER;
        this.cause = cause;
    }
}
