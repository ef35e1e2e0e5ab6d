/*
 * Empty interface with no methods for implementers to provide.
 */
package spay.payment;

public interface Callback2 {
}
