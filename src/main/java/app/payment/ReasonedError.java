/*
 * Response2 case pairing a Throwable cause with a FailureReason, both stored as given.
 */
package app.payment;

public final class ReasonedError implements Response2 {
    public final Throwable cause;
    public final FailureReason reason;

    public ReasonedError(Throwable cause, FailureReason reason) {
        this.cause = cause;
        this.reason = reason;
    }
}
