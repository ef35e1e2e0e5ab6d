/*
 * Event carrying a single flag, wasRedirect, with equality, hash and text built on that flag
 * alone.
 */
package spay.payment;

public final class OnRedirectBtnClickedEvent extends AmountFormatter {
    public final boolean wasRedirect;

    public OnRedirectBtnClickedEvent(boolean wasRedirect) {
        this.wasRedirect = wasRedirect;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnRedirectBtnClickedEvent)) {
            return false;
        }
        OnRedirectBtnClickedEvent otherOther = (OnRedirectBtnClickedEvent) other;
        return this.wasRedirect == otherOther.wasRedirect;
    }

    public final int hashCode() {
        // True hashes to 1 and false to 0, matching equals.
        return this.wasRedirect ? 1 : 0;
    }

    public final String toString() {
        // Produces text such as OnRedirectBtnClickedEvent(wasRedirect=true).
        return new StringBuilder("OnRedirectBtnClickedEvent(wasRedirect=").append(this.wasRedirect).append(")").toString();
    }
}
