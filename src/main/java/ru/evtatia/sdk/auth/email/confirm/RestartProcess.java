/*
 * Stateless marker with a shared INSTANCE, whose equals treats every RestartProcess object as one
 * value.
 */
package ru.evtatia.sdk.auth.email.confirm;

public final class RestartProcess extends Constants {
    public static final RestartProcess INSTANCE = new RestartProcess();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof RestartProcess;
        }
    }

    @Override
    public final int hashCode() {
        // A fixed hash is consistent with equals here because all RestartProcess instances compare
        // equal.
        return -1885513148;
    }

    @Override
    public final String toString() {
        return "RestartProcess";
    }
}
