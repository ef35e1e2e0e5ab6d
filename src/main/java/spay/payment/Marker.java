package spay.payment;

/**
 * Empty interface with no methods for implementers to provide.
 */
public interface Marker {
}
