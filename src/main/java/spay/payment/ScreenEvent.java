/*
 * Empty interface typing the events passed to EventSink2.dispatch; WrappedValue implements it.
 */
package spay.payment;

public interface ScreenEvent {
}
