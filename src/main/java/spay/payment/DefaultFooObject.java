/*
 * Provides a shared, member-less EmissionEvent value through INSTANCE.
 */
package spay.payment;

public final class DefaultFooObject extends EmissionEvent {
    // Singleton instance
    public static final DefaultFooObject INSTANCE = new DefaultFooObject();
}
