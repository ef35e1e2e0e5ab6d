/*
 * Pairs two SdkRequestInfo values into an immutable key with value equality. equals compares both
 * components in order, and hashCode combines them as 31 times the first hash plus the second, so
 * pairs with the same components in the same order match in hash-based collections.
 */
package ru.fp.sdk.corext;

import java.util.UUID;

public final class KeyPair {
    public final ru.fp.sdk.corext.SdkRequestInfo first;
    public final ru.fp.sdk.corext.SdkRequestInfo second;

    public KeyPair(ru.fp.sdk.corext.SdkRequestInfo first, ru.fp.sdk.corext.SdkRequestInfo second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyPair)) {
            return false;
        }
        KeyPair keyPair = (KeyPair) obj;
        // Both components must be non-null, because equals and hashCode call methods on them
        // directly.
        if (this.first.equals(keyPair.first)) {
            return this.second.equals(keyPair.second);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        ru.fp.sdk.corext.SdkRequestInfo sdkRequestInfo;
        // Order matters: if first hashes to 2 and second to 5 the result is 2*31+5 = 67, while
        // swapping them gives 5*31+2 = 157.
        int hashCode = this.first.hashCode() * 31;
        sdkRequestInfo = this.second;
        return sdkRequestInfo.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return UUID.randomUUID().toString();
    }
}
