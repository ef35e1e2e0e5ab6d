package spay.payment;

/**
 * Abstract ScreenEvent holding one immutable value of any type.
 */
public abstract class WrappedValue implements ScreenEvent {
    public final Object value;

    public WrappedValue(Object obj) {
        this.value = obj;
    }
}
