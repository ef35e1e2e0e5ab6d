/*
 * Frame for a suspended Producer.produce call: resuming saves the value in result, sets the sign
 * bit of label and calls produce again with null and this frame; collector and mark are not
 * touched here.
 */
package app.flow5;

import Y9.FlowCollector;
import app.theme.Producer;
import app.coroutine.context.Continuation;
import t8.ContinuationImpl;

public final class ProducerResume extends ContinuationImpl {

    public final Producer owner;

    public Object result;
    public int label;
    public FlowCollector collector;
    public int mark;

    public ProducerResume(Producer owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the callee that this frame is being resumed.
        this.label |= Integer.MIN_VALUE;
        return owner.produce(null, this);
    }
}
