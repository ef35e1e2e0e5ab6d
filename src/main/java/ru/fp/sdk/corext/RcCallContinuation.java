/*
 * Continuation that resumes SpayStepHandler.handleStep. On resume it stores the result, marks
 * resultCode, and calls handleStep again with itself.
 */
package ru.fp.sdk.corext;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import spay.payment.SpayStepHandler;

public final class RcCallContinuation extends ContinuationImpl {

    public Y9.A0_2 flowState;

    public Object result;

    public int resultCode;

    public final SpayStepHandler stepHandler;

    public RcCallContinuation(SpayStepHandler spayStepHandler, Continuation continuation) {
        super(continuation);
        this.stepHandler = spayStepHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the lower bits, so 3 becomes 0x80000003 and the value is
        // negative after every resume.
        this.resultCode |= Integer.MIN_VALUE;
        return this.stepHandler.handleStep(null, this);
    }
}
