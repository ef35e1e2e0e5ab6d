package app.payment;

/**
 * A State that carries the confirmation page's PaymentError (null when it gave none), stored as given without checks.
 */
public final class ValueState implements State {
    public final PaymentError data;

    public ValueState(PaymentError data) {
        this.data = data;
    }
}
