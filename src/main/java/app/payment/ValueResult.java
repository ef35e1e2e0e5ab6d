package app.payment;

/**
 * A Result that carries one DigitOffset, stored as given without checks.
 */
public final class ValueResult implements Result {
    public final DigitOffset data;

    public ValueResult(DigitOffset data) {
        this.data = data;
    }
}
