/*
 * Frame for the static IndicatorRepository.resolveCoolantValue: on resumption it records the
 * result, flags label with its sign bit, and calls that method again with the owner, a null second
 * argument and itself.
 */
package app.flow5;

import t8.ContinuationImpl;
import vehicle.display.DisplayState;

public final class FlowResume extends ContinuationImpl {

    public final IndicatorRepository owner;

    public Object result;
    public int label;
    public DisplayState flow;

    public FlowResume(IndicatorRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the callee that this frame is being resumed.
        this.label |= Integer.MIN_VALUE;
        return IndicatorRepository.resolveCoolantValue(owner, null, this);
    }
}
