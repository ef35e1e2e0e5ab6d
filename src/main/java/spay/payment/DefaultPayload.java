package spay.payment;

/**
 * A single shared instance of a PayBaseSection subtype that adds no fields or methods.
 */
public final class DefaultPayload extends PayBaseSection {
    public static final DefaultPayload INSTANCE = new DefaultPayload();
}
