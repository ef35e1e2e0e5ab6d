package bytes;

public class ProtoRuntimeException
extends RuntimeException {
    public ProtoRuntimeException() {
    }

    public ProtoRuntimeException(String message) {
        super(message);
    }

    public ProtoRuntimeException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public ProtoRuntimeException(Throwable throwable) {
        super(throwable);
    }

    // Code 15 carries the message for a message missing required fields; any other code has none.
    public ProtoRuntimeException(int code) {
        this(code == 15
                ? "Message was missing required fields.  (Lite runtime could not determine which fields were missing)."
                : null);
    }
}
