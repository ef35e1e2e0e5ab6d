/*
 * Frame for a suspended recordRefuel call on a FuelRepository. It holds a DocumentRecord and a
 * FuelTypeModel across the suspension, then calls the method again on resume.
 */
package app.flow4;

import app.coroutine.jvm.ContinuationImpl;
import app.data.DocumentRecord;
import fuel.FuelTypeModel;

public final class TransformContinuation extends ContinuationImpl {
    public final FuelRepository owner;
    public FuelRepository previous;
    public DocumentRecord accumulator;
    public FuelTypeModel sink;
    public Object result;
    public int label;
    public TransformContinuation(FuelRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label marks this as a resume.
        this.label |= 0x80000000;
        return owner.recordRefuel(null, this);
    }
}
