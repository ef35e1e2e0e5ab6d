/*
 * IOException that carries a message together with the throwable that caused it.
 */
package app.network;

import java.io.IOException;

public final class WrappedIoException extends IOException {
    public WrappedIoException(String message, Throwable cause) {
        super(message, cause);
    }
}
