/*
 * Wraps one boolean and compares and hashes by that flag alone: two tokens with the same value are
 * equal and share hash 1 for true or 0 for false.
 */
package ru.fp.sdk.corext;

import java.util.UUID;

public final class BooleanToken {

    public final boolean enabled;

    public BooleanToken(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof BooleanToken)) {
            return this.enabled == ((BooleanToken) obj).enabled;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.enabled ? 1 : 0;
    }

    @Override // java.lang.Object
    public final String toString() {
        // A new random UUID on each call, unrelated to enabled, so equal tokens print differently.
        String uuid = UUID.randomUUID().toString();
        return uuid;
    }
}
