/*
 * Frame for a suspended getDefaultFuel call on a FuelRepository; invokeSuspend records the resumed
 * result and calls the method again with this frame.
 */
package app.flow4;

import app.coroutine.jvm.ContinuationImpl;

public final class CompleteContinuation extends ContinuationImpl {
    public final FuelRepository owner;
    public FuelRepository previous;
    public Object result;
    public int label;
    public CompleteContinuation(FuelRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= 0x80000000;
        return owner.getDefaultFuel(this);
    }
}
