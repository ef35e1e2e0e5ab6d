/*
 * ProviderCheck result that compares, hashes and prints by its provider count alone, so
 * EmptyNoProviders(0) equals any other EmptyNoProviders(0) but never an
 * EmptyLegacyAllRequireConfig with the same count.
 */
package app.widget4;

import text.ToStringHelper;

public final class EmptyNoProviders implements ProviderCheck {
    public final int providersCount;

    public EmptyNoProviders(int i) {
        this.providersCount = i;
    }

    @Override // app.widget4.ProviderCheck
    public final int providerCount() {
        return this.providersCount;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof EmptyNoProviders) && this.providersCount == ((EmptyNoProviders) obj).providersCount;
    }

    public final int hashCode() {
        return Integer.hashCode(this.providersCount);
    }

    public final String toString() {
        return ToStringHelper.appendAndBuild(new StringBuilder("EmptyNoProviders(providersCount="), this.providersCount, ")");
    }
}
