/*
 * Failure2 case that wraps a Throwable cause, stored as given.
 */
package app.payment;

public final class ThrowableFailure implements Failure2 {
    public final Throwable cause;

    public ThrowableFailure(Throwable cause) {
        this.cause = cause;
    }
}
