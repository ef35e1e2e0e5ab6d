/*
 * Provides a shared, member-less CardInfo value through INSTANCE.
 */
package spay.payment;

public final class DefaultQuxObject extends CardInfo {
    // Singleton instance
    public static final DefaultQuxObject INSTANCE = new DefaultQuxObject();
}
