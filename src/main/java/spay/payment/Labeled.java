package spay.payment;

/**
 * Contract for items that report a link target string and an item type string.
 */
public interface Labeled {
    String linkTarget();

    String itemType();
}
