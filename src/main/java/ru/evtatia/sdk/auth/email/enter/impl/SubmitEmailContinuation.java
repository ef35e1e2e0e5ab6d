/*
 * Holds the suspended state of EmailEnterProcessor.setEmail between resumptions: the resumed
 * result, the state label, and the email and code saved for the resumed call.
 */
package ru.evtatia.sdk.auth.email.enter.impl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubmitEmailContinuation extends ContinuationImpl {

    public Object result;
    public int resultFlags;

    public int label;

    public EmailEnterProcessor owner;
    public String email;
    public String code;

    public SubmitEmailContinuation(EmailEnterProcessor outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    public final EmailEnterProcessor outer;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of resultFlags, then re-enters setEmail with null arguments and this
        // object, so the call reads its inputs back from the saved fields.
        resultFlags |= Integer.MIN_VALUE;
        return outer.setEmail(null, null, this);
    }
}
