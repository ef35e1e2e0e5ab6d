/*
 * Provides a shared, member-less ButtonStyleBase value through INSTANCE.
 */
package spay.payment;

public final class DefaultStateObject extends ButtonStyleBase {
    // Singleton instance
    public static final DefaultStateObject INSTANCE = new DefaultStateObject();
}
