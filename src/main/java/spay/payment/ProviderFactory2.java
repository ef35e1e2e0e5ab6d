/*
 * Object whose get asks the DependencyFactory for a repository on every call and wraps it in a new
 * handler chosen by kind; nothing is cached, so each call returns a new object.
 */
package spay.payment;

public final class ProviderFactory2 implements i8.h_2 {
    // 0 builds a ThrowingHandler, anything else an SdkAuthenticator
    public final int kind;
    public final DependencyFactory factory;

    public ProviderFactory2(DependencyFactory dependencyFactory, int i) {
        this.kind = i;
        this.factory = dependencyFactory;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        DependencyFactory dependencyFactory = this.factory;
        switch (i) {
            case 0:
                // If the factory returns something other than SPayRepository, the cast throws
                // ClassCastException.
                return new ThrowingHandler((SPayRepository) dependencyFactory.get());
            default:
                return new SdkAuthenticator((SPayRepository) dependencyFactory.get());
        }
    }
}
