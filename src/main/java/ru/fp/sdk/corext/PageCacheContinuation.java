/*
 * Carries the suspended state of AuthSessionController.handleAuthResult. On resume it saves the
 * result, sets the sign bit of label and calls handleAuthResult again with a null second argument
 * and this continuation.
 */
package ru.fp.sdk.corext;

public final class PageCacheContinuation extends t8.ContinuationImpl {
    public int label;
    public final AuthSessionController owner;
    public Object result;

    public PageCacheContinuation(AuthSessionController authSessionController, t8.ContinuationImpl continuation) {
        super(continuation);
        this.owner = authSessionController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AuthSessionController.handleAuthResult(this.owner, null, this);
    }
}
