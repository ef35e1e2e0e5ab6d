package spay.payment;

/**
 * A single shared instance of a class that has no fields or methods.
 */
public final class DefaultHolder {
    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
