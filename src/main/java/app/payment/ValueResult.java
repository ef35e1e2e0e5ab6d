package app.payment;

/**
 * A Result that carries the confirmation page's PaymentError (null when it gave none), stored as given without checks.
 */
public final class ValueResult implements Result {
    public final PaymentError data;

    public ValueResult(PaymentError data) {
        this.data = data;
    }
}
