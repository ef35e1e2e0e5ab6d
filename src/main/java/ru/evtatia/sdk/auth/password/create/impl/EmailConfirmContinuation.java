/*
 * Continuation object for PasswordRecoveryFlow.confirmEmail. It stores two strings, an int, the
 * flow, the resumed result and a label in public slots, and on resume it calls confirmEmail once
 * more with itself as the continuation.
 */
package ru.evtatia.sdk.auth.password.create.impl;

import ru.evtatia.sdk.auth.email.confirm.impl.PasswordRecoveryFlow;

import suspending.ContinuationImpl;

public final class EmailConfirmContinuation extends ContinuationImpl {
    public PasswordRecoveryFlow L$0;
    public String L$1;
    public String L$2;
    public int I$0;
    public Object result;
    public int label;
    public final PasswordRecoveryFlow this$0;

    public EmailConfirmContinuation(PasswordRecoveryFlow passwordRecoveryFlow, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = passwordRecoveryFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is ORed into label and the lower bits are kept; for example label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // Both string arguments are null here, so only this continuation object travels into
        // confirmEmail.
        return this.this$0.confirmEmail(null, null, this);
    }
}
