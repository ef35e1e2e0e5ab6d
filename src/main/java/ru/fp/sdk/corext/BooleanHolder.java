/*
 * Wraps one boolean fixed at construction and hands it back boxed through getValue, as a Marker
 * implementation.
 */
package ru.fp.sdk.corext;

public final class BooleanHolder implements Marker {
    public final boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }

    public final Boolean getValue() {
        return Boolean.valueOf(this.value);
    }
}
