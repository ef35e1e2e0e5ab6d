/*
 * Empty interface with no members, usable only as a type tag.
 */
package spay.payment;

public interface MarkerState {
}
