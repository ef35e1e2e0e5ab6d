package spay.payment;

/**
 * An order row of the bank-pay SDK's lists, as OrderDiffCallback.java:19-23 (its mode 0) diffs it: two rows
 * are the same order when their keys are equal. Declared in no first-commit file; written from that use,
 * its one member.
 */
public final class OrderItem {
    public final String key;

    public OrderItem(String key) {
        this.key = key;
    }
}
