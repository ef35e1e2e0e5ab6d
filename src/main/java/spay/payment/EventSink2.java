/*
 * Contract for fetching with a Callback2 and dispatching ScreenEvent values.
 */
package spay.payment;

public interface EventSink2 {
    Object fetch(Callback2 callback);

    void dispatch(ScreenEvent event);
}
