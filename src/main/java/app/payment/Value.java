/*
 * Marker interface for values such as TextValue, StateValue and WrappedValue.
 */
package app.payment;

public interface Value {
}
