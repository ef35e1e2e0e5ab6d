package app.payment;

/**
 * A State that carries one DigitOffset, stored as given without checks.
 */
public final class ValueState implements State {
    public final DigitOffset data;

    public ValueState(DigitOffset data) {
        this.data = data;
    }
}
