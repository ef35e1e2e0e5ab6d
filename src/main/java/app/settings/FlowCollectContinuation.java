/*
 * Saved state for a suspended StateFlowHelper.collect call, with fields to carry a helper and an
 * iterator across the suspension. invokeSuspend stores the resumed result, sets the sign bit of
 * label and calls collect again with the helper and this continuation.
 */
package app.settings;

import app.composables.StateFlowHelper;
import app.coroutine.context.ContinuationImpl;

import java.util.Iterator;

public final class FlowCollectContinuation extends ContinuationImpl {
    public StateFlowHelper savedHelper;
    public Iterator iterator;
    public Object result;
    public int label;
    public final StateFlowHelper helper;

    public FlowCollectContinuation(StateFlowHelper stateFlowHelper, ContinuationImpl continuation) {
        super(continuation);
        this.helper = stateFlowHelper;
    }

    @Override  // app.coroutine.context.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return StateFlowHelper.collect(helper, this);
    }
}
