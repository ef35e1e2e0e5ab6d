/*
 * Provides a shared, member-less BaseState value through INSTANCE.
 */
package spay.payment;

public final class DefaultBarObject extends BaseState {
    // Singleton instance
    public static final DefaultBarObject INSTANCE = new DefaultBarObject();
}
