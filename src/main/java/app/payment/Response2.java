/*
 * Marker interface for responses, implemented by ItemsState and ReasonedError.
 */
package app.payment;

public interface Response2 {
}
