/*
 * Wraps a message, or a message and cause, as an ApiException.
 */
package app.device;

public final class SourceException extends ApiException {

    public SourceException(String message) {
        super(message, "", -1);
    }

    public SourceException(String message, Throwable exception) {
        super(message, exception);
    }
}
