/*
 * Holds three immutable boolean flags compared by value. equals and hashCode both use all three
 * fields, so equal triples hash alike.
 */
package ru.fp.sdk.corext;

import java.util.UUID;

public final class FlagTriple {

    public final boolean first;

    public final boolean second;

    public final boolean third;

    public FlagTriple(boolean z, boolean z2, boolean z3) {
        this.first = z;
        this.second = z2;
        this.third = z3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlagTriple)) {
            return false;
        }
        FlagTriple flagTriple = (FlagTriple) obj;
        return this.first == flagTriple.first && this.second == flagTriple.second && this.third == flagTriple.third;
    }

    public final int hashCode() {
        // Packs the flags as base-31 digits. For example, true, false, true gives (1*31+0)*31+1 =
        // 962.
        return ((((this.first ? 1 : 0) * 31) + (this.second ? 1 : 0)) * 31) + (this.third ? 1 : 0);
    }

    /**
     * Returns a fresh random UUID rather than the flag values, so repeated calls on one instance
     * give different text.
     */
    public final String toString() {
        return UUID.randomUUID().toString();
    }
}
