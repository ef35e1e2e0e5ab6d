/*
 * Reason case that keeps the Throwable given to its constructor and nothing else.
 */
package app.payment;

public final class ThrowableReason implements Reason {
    public final Throwable cause;

    public ThrowableReason(Throwable cause) {
        // default reason; not stored
        FailureReason reason = FailureReason.OTHER;
        this.cause = cause;
    }
}
