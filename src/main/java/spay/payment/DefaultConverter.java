package spay.payment;

/**
 * A single shared instance of an EmissionEvent subtype that has no fields of its own.
 */
public final class DefaultConverter extends EmissionEvent {
    public static final DefaultConverter INSTANCE = new DefaultConverter();
}
