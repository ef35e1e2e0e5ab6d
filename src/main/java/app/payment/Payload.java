/*
 * Marker interface implemented by TextPayload and TextPayment, both wrapping one string.
 */
package app.payment;

public interface Payload {
}
