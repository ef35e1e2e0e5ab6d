/*
 * Final checked subtype of CodecException, built from a message alone or a message with a cause.
 */
package bytes;

public final class CodecFailureException
extends CodecException {
    public CodecFailureException(String message) {
        super(message);
    }

    public CodecFailureException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
