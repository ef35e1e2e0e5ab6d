/*
 * Frame for a suspended dispatch call on a SpayFlowDispatcher. Besides the result and label, it
 * holds a collector, collections, an iterator and a current RefuelEntity across the suspension.
 */
package app.flow4;

import app.coroutine.context.Continuation;
import app.coroutine.jvm.ContinuationImpl;
import app.data.RefuelEntity;
import app.flow.SpayFlowDispatcher;
import java.util.Collection;
import java.util.Iterator;
import flows.FlowCollector;

public final class GatherContinuation extends ContinuationImpl {
    public final SpayFlowDispatcher owner;
    public SpayFlowDispatcher source;
    public Collection collected;
    public FlowCollector item;
    public Collection collection;
    public Iterator iterator;
    public RefuelEntity group;
    public Object result;
    public int label;
    public GatherContinuation(SpayFlowDispatcher owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit is set so that dispatch sees it is resuming with this frame.
        this.label |= 0x80000000;
        return owner.dispatch(null, this);
    }
}
