/*
 * Provides a shared SingletonApi implementation with no members through INSTANCE.
 */
package spay.payment;

public final class DefaultSingletonApi implements SingletonApi {
    // Singleton instance
    public static final DefaultSingletonApi INSTANCE = new DefaultSingletonApi();
}
