package app.payment;

import app.composables.StateFlowHelper;

/**
 * A Value that holds a StateFlowHelper, stored as given without checks.
 */
public final class ObjectValue implements Value {
    public final StateFlowHelper value;

    public ObjectValue(StateFlowHelper value) {
        this.value = value;
    }
}
