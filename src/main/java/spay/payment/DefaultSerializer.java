package spay.payment;

/**
 * A single shared instance of a BaseState subtype that adds no fields or methods.
 */
public final class DefaultSerializer extends BaseState {
    public static final DefaultSerializer INSTANCE = new DefaultSerializer();
}
