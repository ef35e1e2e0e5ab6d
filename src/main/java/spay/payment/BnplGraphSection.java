package spay.payment;

/**
 * Value holder whose equality depends only on isCurrentPayment.
 */
public final class BnplGraphSection {
    public final boolean isCurrentPayment;

    /**
     * The section's id, by which OrderDiffCallback.java:28/:46 (its mode 1) tells whether an old and a
     * new list item are the same section. The first commit's class shows no field for it and no file
     * constructs a section (the list's producer is absent), so it is a plain field, outside equals as a
     * data class's body property is, left for the producer to set.
     */
    public int id;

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
