/*
 * Frame for a suspended MappingCollector.emit call: resuming stores the incoming value in result,
 * marks label with its sign bit and re-enters emit with a null value and this frame.
 */
package app.flow5;

import app.dashboard.MappingCollector;
import app.coroutine.context.Continuation;
import t8.ContinuationImpl;

public final class FcResume extends ContinuationImpl {

    public final MappingCollector owner;

    public Object result;
    public int label;

    public FcResume(MappingCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the callee that this frame is being resumed.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
