/*
 * Singleton EnterState: any two RestartProcess instances compare equal and share one fixed hash
 * code, and toString gives the class name.
 */
package ru.evtatia.sdk.auth.phone.enter;

public final class RestartProcess extends EnterState {
    public static final RestartProcess INSTANCE = new RestartProcess();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof RestartProcess);
    }

    @Override
    public final int hashCode() {
        return -1411142496;
    }

    @Override
    public final String toString() {
        return "RestartProcess";
    }
}
