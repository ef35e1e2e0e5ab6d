/*
 * Stateless singleton PassportState. Any PassportProgress equals any other, hashCode is a fixed
 * constant, and toString reads Progress.
 */
package ru.evtatia.sdk.auth.passport.presentation;

public final class PassportProgress implements PassportState {

    public static final PassportProgress INSTANCE = new PassportProgress();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof PassportProgress;
    }

    @Override
    public final int hashCode() {
        return 1811881927;
    }

    @Override
    public final String toString() {
        return "Progress";
    }
}
