/*
 * Frame for a suspended DispatchStep.run call: invokeSuspend keeps the resumed value in result,
 * sets the sign bit of label and calls run again with null for its first argument and this frame.
 */
package app.flow5;

import Y9.FlowCollector;
import app.dispatch.DispatchStep;
import app.coroutine.context.Continuation;
import t8.ContinuationImpl;

public final class DispatchResume extends ContinuationImpl {

    public final DispatchStep owner;

    public Object result;
    public int label;
    public FlowCollector collector;

    public DispatchResume(DispatchStep owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the callee that this frame is being resumed.
        this.label |= Integer.MIN_VALUE;
        return owner.run(null, this);
    }
}
