/*
 * Availability state carrying an ApiResult reason; equals compares reasons by reference rather
 * than with equals, while hashCode delegates to reason.hashCode(), so a null reason makes hashCode
 * throw NullPointerException.
 */
package app.flow5;

public final class UnavailableState implements AvailabilityState {
    public final ApiResult reason;

    public UnavailableState(ApiResult result) { this.reason = result; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UnavailableState)) return false;
        UnavailableState that = (UnavailableState) other;
        return this.reason == that.reason;
    }

    @Override
    public int hashCode() { return this.reason.hashCode(); }

    @Override
    public String toString() { return "Unavailable(reason=" + this.reason + ")"; }
}
