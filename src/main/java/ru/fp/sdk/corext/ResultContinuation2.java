/*
 * Resumes TokenState.request. It saves the result, sets the sign bit of label and calls request
 * with two null arguments and itself. A COROUTINE_SUSPENDED outcome is passed back unchanged, and
 * any other outcome is wrapped in n8.Result before it is returned.
 */
package ru.fp.sdk.corext;

public final class ResultContinuation2 extends t8.ContinuationImpl {
    public int label;
    public final ru.fp.sdk.corext.TokenState owner;
    public Object result;

    public ResultContinuation2(ru.fp.sdk.corext.TokenState tokenState, t8.ContinuationImpl continuation) {
        super(continuation);
        this.owner = tokenState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.request(null, null, this);
        if (outcome == s8.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new n8.Result<>(outcome);
    }
}
