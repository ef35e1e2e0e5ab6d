/*
 * Stateless singleton EnterState; every PreLoadState counts as equal to every other, so compare
 * against INSTANCE or by type.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation;

public final class PreLoadState implements EnterState {
    public static final PreLoadState INSTANCE = new PreLoadState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreLoadState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed constant, consistent with equals treating all instances alike.
        return -1926945178;
    }

    @Override
    public final String toString() {
        return "PreLoad";
    }
}
