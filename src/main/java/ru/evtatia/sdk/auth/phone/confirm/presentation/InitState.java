/*
 * Singleton initial confirm state: equals accepts any InitState, hashCode is a fixed constant
 * consistent with that, and toString prints "Init".
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation;

public final class InitState implements ConfirmState {
    public static final InitState INSTANCE = new InitState();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof InitState);
    }

    @Override
    public final int hashCode() {
        return -142938429;
    }

    @Override
    public final String toString() {
        return "Init";
    }
}
