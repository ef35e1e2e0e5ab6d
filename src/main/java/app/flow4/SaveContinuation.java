/*
 * Frame for a suspended getRefuelById call on a RefuelRepository; it keeps the owner and a
 * RefuelEntity cursor across the suspension.
 */
package app.flow4;

import app.coroutine.jvm.ContinuationImpl;
import app.data.RefuelEntity;

public final class SaveContinuation extends ContinuationImpl {
    public final RefuelRepository owner;
    public RefuelRepository previous;
    public RefuelEntity cursor;
    public Object result;
    public int label;
    public SaveContinuation(RefuelRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit flags the repeated call as a resume of this frame.
        this.label |= 0x80000000;
        return owner.getRefuelById(0, this);
    }
}
