package spay.payment;

/**
 * A single shared instance of a BaseState subtype that adds no fields or methods.
 */
public final class DefaultDeserializer extends BaseState {
    public static final DefaultDeserializer INSTANCE = new DefaultDeserializer();
}
