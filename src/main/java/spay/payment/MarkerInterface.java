/*
 * Declares no methods, so implementing it only tags a type.
 */
package spay.payment;

public interface MarkerInterface {
}
