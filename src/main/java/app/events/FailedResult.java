/*
 * An immutable result carrying one FailureKind. It equals another FailedResult only when both
 * kinds are the same reference, and it prints as Failed(kind=...).
 */
package app.events;

public final class FailedResult implements ResultState {
    public final FailureKind kind;

    public FailedResult(FailureKind failureKind) {
        this.kind = failureKind;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FailedResult)) {
            return false;
        }
        FailedResult failedResult = (FailedResult) other;
        return this.kind == failedResult.kind;
    }

    public final int hashCode() {
        // A null kind makes this throw NullPointerException.
        return this.kind.hashCode();
    }

    public final String toString() {
        return "Failed(kind=" + this.kind + ")";
    }
}
