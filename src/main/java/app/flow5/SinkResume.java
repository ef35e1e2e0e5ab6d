package app.flow5;

import t8.ContinuationImpl;

/**
 * Continuation frame for IndicatorRequestFactory.readType; resuming re-enters readType with this
 * frame and a null first argument.
 */
public final class SinkResume extends ContinuationImpl {

    public final IndicatorRequestFactory owner;

    public Object result;
    public int label;

    public SinkResume(IndicatorRequestFactory owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the callee that this frame is being resumed.
        this.label |= Integer.MIN_VALUE;
        return owner.readType(null, this);
    }
}
