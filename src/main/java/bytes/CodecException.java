/*
 * Checked base exception for codec errors, with a message and optional cause.
 */
package bytes;

public class CodecException
extends Exception {
    public CodecException(String message) {
        super(message);
    }

    public CodecException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
