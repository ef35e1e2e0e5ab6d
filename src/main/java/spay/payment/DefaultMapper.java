package spay.payment;

/**
 * A single shared instance of a BaseState subtype that adds no fields or methods.
 */
public final class DefaultMapper extends BaseState {
    public static final DefaultMapper INSTANCE = new DefaultMapper();
}
