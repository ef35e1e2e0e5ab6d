/*
 * Stateless loading value of AuxAuthorizationState, shared through INSTANCE.
 */
package ru.evtatia.sdk.auth.auxToken;

public final class LoadingAuxAuthorizationInfo extends AuxAuthorizationState {

    public static final LoadingAuxAuthorizationInfo INSTANCE = new LoadingAuxAuthorizationInfo();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadingAuxAuthorizationInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 672947061;
    }

    @Override
    public final String toString() {
        return "LoadingAuxAuthorizationInfo";
    }
}
