/*
 * Pairs a pay status with a flag that also serves as the item's enabled state, and compares by
 * value.
 */
package spay.payment;

public final class PayStatusWithScreen extends SwitchableItem {
    public final AmountFormatter status;
    public final boolean forceShowScreen;

    public PayStatusWithScreen(AmountFormatter status, boolean forceShowScreen) {
        // The flag goes to SwitchableItem and is also kept here, where isEnabled reads it.
        super(forceShowScreen);
        this.status = status;
        this.forceShowScreen = forceShowScreen;
    }

    @Override
    public boolean isEnabled() {
        return this.forceShowScreen;
    }

    /**
     * Equal only when the statuses are equal and the flags match; status must be non-null, or
     * equals and hashCode throw.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PayStatusWithScreen) {
                PayStatusWithScreen otherStatus = (PayStatusWithScreen)other;
                if (this.status.equals(otherStatus.status)) {
                    if (this.forceShowScreen == otherStatus.forceShowScreen) {
                        return true;
                    }
                } else {
                    return false;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Example: a status hash of 7 with the flag set gives 7*31+1 = 218.
        return this.status.hashCode() * 31 + (this.forceShowScreen ? 1 : 0);
    }

    public String toString() {
        return "Pay(payStatus=" + this.status + ", forceShowScreen=" + this.forceShowScreen + ")";
    }
}
