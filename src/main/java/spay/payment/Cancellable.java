/*
 * Declares an empty marker interface with no methods to implement.
 */
package spay.payment;

public interface Cancellable {
}
