/*
 * Continuation object for CreatePasswordInteractor.registerPasswordWithRetry. It keeps public
 * slots for two strings, an int, the interactor, the resumed result and a label, and on resume it
 * calls back into that method.
 */
package ru.evtatia.sdk.auth.password.create.impl;

import suspending.ContinuationImpl;

public final class ConfirmContinuation extends ContinuationImpl {
    public CreatePasswordInteractor L$0;
    public String L$1;
    public String L$2;
    public int I$0;
    public Object result;
    public int label;
    public final CreatePasswordInteractor this$0;

    public ConfirmContinuation(CreatePasswordInteractor createPasswordInteractor, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = createPasswordInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // This ORs in the sign bit and leaves the lower bits of label as they were; for example
        // label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // Re-enters registerPasswordWithRetry with null for both strings and this object as the
        // continuation, and returns whatever that call returns.
        return this.this$0.registerPasswordWithRetry(null, null, this);
    }
}
