/*
 * Immutable action carrying one flag; equality, hashing and text form all depend on that flag
 * alone.
 */
package ru.evtatia.sdk.auth.loading;

public final class Load extends ExecuteState {
    public final boolean isForcedRegistration;

    public Load(boolean isForcedRegistration) {
        this.isForcedRegistration = isForcedRegistration;
    }

    @Override
    public final String toString() {
        return "Load(isForcedRegistration=" + this.isForcedRegistration + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Load is final, so this test admits only Load instances, and any other ExecuteState kind
        // compares unequal.
        if (!(obj instanceof Load)) {
            return false;
        }
        Load load = (Load) obj;
        return this.isForcedRegistration == load.isForcedRegistration;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isForcedRegistration);
    }
}
