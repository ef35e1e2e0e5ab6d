/*
 * Result case carrying a PaymentMethodToken, stored as given without checks.
 */
package app.payment;

public final class PayloadResult implements Result {
    public final PaymentMethodToken data;

    public PayloadResult(PaymentMethodToken data) {
        this.data = data;
    }
}
