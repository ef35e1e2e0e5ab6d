/*
 * Continuation frame for FlowTransformer.emit: when resumed, it saves the result, sets label's
 * sign bit and re-enters emit with null and this frame.
 */
package ru.fp.sdk.corext;

import spay.payment.FlowTransformer;

public final class SuspendStateFlowTransformer extends t8.c_2 {
    public Object result;
    public int label;
    public final FlowTransformer target;

    public SuspendStateFlowTransformer(FlowTransformer flowTransformer, r8.d_2 continuation) {
        super(continuation);
        target = flowTransformer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.target.emit(null, this);
    }
}
