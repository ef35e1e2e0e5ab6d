package spay.payment;

/**
 * Value holder whose equality depends only on isCurrentPayment.
 */
public final class BnplGraphSection {
    public final boolean isCurrentPayment;

    public BnplGraphSection(boolean isCurrentPayment) {
        this.isCurrentPayment = isCurrentPayment;
    }

    public boolean equals(Object another) {
        if (this == another) {
            return true;
        } else if (!(another instanceof BnplGraphSection)) {
            return false;
        } else {
            return this.isCurrentPayment == ((BnplGraphSection)another).isCurrentPayment;
        }
    }

    /**
     * Returns 1 for true and 0 for false, so any two instances that are equal also share a hash.
     */
    public int hashCode() {
        boolean currentPayment = this.isCurrentPayment;
        boolean flag = currentPayment;
        if (currentPayment) {
            flag = true;
        }

        return flag ? 1 : 0;
    }

    public String toString() {
        return "BnplGraphSection(isCurrentPayment=" + this.isCurrentPayment + ")";
    }
}
