/*
 * Marker interface that extends MarkerBase without adding any methods.
 */
package spay.payment;

public interface OrderMarker extends MarkerBase {}
