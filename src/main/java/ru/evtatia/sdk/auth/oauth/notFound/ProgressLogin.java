/*
 * Stateless singleton marker. Equality is by type, so hashCode returns one fixed constant shared
 * by every instance, and toString gives the bare name.
 */
package ru.evtatia.sdk.auth.oauth.notFound;

public final class ProgressLogin extends HandleContinuation {

    public static final ProgressLogin INSTANCE = new ProgressLogin();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ProgressLogin;
    }

    @Override
    public final int hashCode() {
        return -1204884507;
    }

    @Override
    public final String toString() {
        return "ProgressLogin";
    }
}
