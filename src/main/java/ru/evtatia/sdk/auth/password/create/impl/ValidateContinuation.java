/*
 * Continuation object for ChangePasswordInteractor.changePassword. It keeps two strings, an int,
 * the interactor, the resumed result and a label in public slots, and on resume it re-enters
 * changePassword with itself.
 */
package ru.evtatia.sdk.auth.password.create.impl;

import suspending.ContinuationImpl;

public final class ValidateContinuation extends ContinuationImpl {
    public ChangePasswordInteractor L$0;
    public String L$1;
    public String L$2;
    public int I$0;
    public Object result;
    public int label;
    public final ChangePasswordInteractor this$0;

    public ValidateContinuation(ChangePasswordInteractor changePasswordInteractor, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = changePasswordInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is ORed into label and the lower bits are kept; for example label 3 becomes
        // 0x80000003.
        this.label |= Integer.MIN_VALUE;
        // changePassword is called with null strings and this continuation, and its result is
        // returned unchanged.
        return this.this$0.changePassword(null, null, this);
    }
}
