/*
 * CanTraceRunningState case that pairs a Throwable cause with a FailureReason, both stored as
 * given without checks.
 */
package app.payment;

public final class ReasonedFailure implements CanTraceRunningState {
    public final Throwable cause;
    public final FailureReason reason;

    public ReasonedFailure(Throwable cause, FailureReason reason) {
        this.cause = cause;
        this.reason = reason;
    }
}
