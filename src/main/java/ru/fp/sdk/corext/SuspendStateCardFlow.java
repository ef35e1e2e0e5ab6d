/*
 * Continuation frame for CardFlowMapper.emit: when resumed, it stores the result, sets label's
 * sign bit and calls emit again with null and itself.
 */
package ru.fp.sdk.corext;

import spay.payment.CardFlowMapper;

public final class SuspendStateCardFlow extends t8.c_2 {
    public Object result;
    public int label;
    public final CardFlowMapper target;

    public SuspendStateCardFlow(CardFlowMapper cardFlowMapper, r8.d_2 continuation) {
        super(continuation);
        target = cardFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.target.emit(null, this);
    }
}
