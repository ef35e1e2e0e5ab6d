/*
 * Interface that declares no methods, so implementing it adds only a type.
 */
package spay.payment;

public interface PaymentMarker {}
