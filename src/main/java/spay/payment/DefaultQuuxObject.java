/*
 * Provides a shared, member-less CardInfo value through INSTANCE.
 */
package spay.payment;

public final class DefaultQuuxObject extends CardInfo {
    // Singleton instance
    public static final DefaultQuuxObject INSTANCE = new DefaultQuuxObject();
}
