package spay.payment;

/**
 * Three distinct Decoder constants; the class has no state, so they differ only by identity.
 */
public final class ByteDecoder implements Decoder {
    public static final ByteDecoder FIRST = new ByteDecoder();
    public static final ByteDecoder SECOND = new ByteDecoder();
    public static final ByteDecoder THIRD = new ByteDecoder();
}
