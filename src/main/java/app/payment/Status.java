/*
 * Marker interface with no methods, usable only as a common type.
 */
package app.payment;

public interface Status {
}
