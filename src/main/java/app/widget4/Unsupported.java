/*
 * Singleton ProviderCheck that always reports zero providers; any two Unsupported instances are
 * equal and share one fixed hash code.
 */
package app.widget4;

public final class Unsupported implements ProviderCheck {
    public static final Unsupported INSTANCE = new Unsupported();

    @Override // app.widget4.ProviderCheck
    public final int providerCount() {
        return 0;
    }

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof Unsupported);
    }

    public final int hashCode() {
        return -952482503;
    }

    public final String toString() {
        return "Unsupported";
    }
}
