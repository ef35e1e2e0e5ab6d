/*
 * Frame for IndicatorRequestFactory.loadRequest; unlike the other frames here it stores the
 * resumed value in input, not result, then sets the sign bit of label and calls loadRequest with
 * two nulls and itself.
 */
package app.flow5;

import t8.ContinuationImpl;

public final class SinkResumeWithValue extends ContinuationImpl {

    public final IndicatorRequestFactory owner;

    public Object result;
    public int label;
    public Object first;
    public Object input;

    public SinkResumeWithValue(IndicatorRequestFactory owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // The sign bit tells the callee that this frame is being resumed.
        this.label |= Integer.MIN_VALUE;
        return owner.loadRequest(null, null, this);
    }
}
