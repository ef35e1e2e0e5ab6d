/*
 * Provides a shared, member-less CardInfo value through INSTANCE.
 */
package spay.payment;

public final class DefaultBazObject extends CardInfo {
    // Singleton instance
    public static final DefaultBazObject INSTANCE = new DefaultBazObject();
}
