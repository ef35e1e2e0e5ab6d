/*
 * Frame for a suspended getFuelById call on a FuelRepository: invokeSuspend stores the resumed
 * result, marks the label and calls the method again with itself.
 */
package app.flow4;

import app.coroutine.jvm.ContinuationImpl;

public final class ForwardContinuation extends ContinuationImpl {
    public final FuelRepository owner;
    public FuelRepository previous;
    public Object result;
    public int label;
    public ForwardContinuation(FuelRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= 0x80000000;
        return owner.getFuelById(0, this);
    }
}
