/*
 * Zero-argument callback that passes a fuel type's id to a stored transformer. The kind stored
 * from i selects among three branches that all do the same thing, so any kind behaves alike.
 */
package app.ui.compose3;

import app.lang.Unit;

import fuel.FuelTypeModel;

import functional.Transformer;

import kotlin.jvm.functions.Function0;

public final class StateCallback implements Function0 {
    public final int kind;
    public final Transformer callback;
    /**
     * Read only when invoked, so the id passed is the model's id at call time.
     */
    public final FuelTypeModel state;

    public StateCallback(Transformer transformer, FuelTypeModel fuelTypeModel, int i) {
        this.kind = i;
        this.callback = transformer;
        this.state = fuelTypeModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Integer id;
        switch (this.kind) {
            case 0:
                id = this.state.id;
                // The transformer's result is dropped and Unit is returned.
                this.callback.invoke(id);
                return Unit.INSTANCE;
            case 1:
                id = this.state.id;
                this.callback.invoke(id);
                return Unit.INSTANCE;
            default:
                id = this.state.id;
                this.callback.invoke(id);
                return Unit.INSTANCE;
        }
    }
}
