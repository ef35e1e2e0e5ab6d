/*
 * ProviderCheck result carrying only a provider count; two instances are equal exactly when their
 * counts match, and hashCode and toString use that same single field.
 */
package app.widget4;

import text.ToStringHelper;

public final class EmptyLegacyAllRequireConfig implements ProviderCheck {
    public final int providersCount;

    /**
     * The count is stored as given with no range check, so zero or negative values are accepted.
     */
    public EmptyLegacyAllRequireConfig(int i) {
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
        return (obj instanceof EmptyLegacyAllRequireConfig) && this.providersCount == ((EmptyLegacyAllRequireConfig) obj).providersCount;
    }

    public final int hashCode() {
        return Integer.hashCode(this.providersCount);
    }

    public final String toString() {
        return ToStringHelper.appendAndBuild(new StringBuilder("EmptyLegacyAllRequireConfig(providersCount="), this.providersCount, ")");
    }
}
