package app.payment;

/**
 * A Value that holds a ConfirmationRequest, stored as given without checks.
 */
public final class ObjectValue implements Value {
    public final ConfirmationRequest value;

    public ObjectValue(ConfirmationRequest value) {
        this.value = value;
    }
}
