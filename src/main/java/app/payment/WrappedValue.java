/*
 * Value case that wraps a PaymentParams, stored as given without checks.
 */
package app.payment;

public final class WrappedValue implements Value {
    public final PaymentParams source;

    public WrappedValue(PaymentParams source) {
        this.source = source;
    }
}
