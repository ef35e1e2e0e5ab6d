/*
 * Holds the suspended state of confirmEmail in PasswordRecoveryFlow, with slots for a phone and a
 * PasswordRecoveryEnterPhoneRequest. When resumed, it stores the result, flags the label and calls
 * confirmEmail again with itself as the continuation.
 */
package ru.evtatia.sdk.auth.phone.enter.impl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryEnterPhoneRequest;

import ru.evtatia.sdk.auth.email.confirm.impl.PasswordRecoveryFlow;

public final class PasswordRecoveryContinuation extends ContinuationImpl {
    public int label;
    public int spilledInt;
    public PasswordRecoveryFlow emailInteractorRef;
    public final PasswordRecoveryFlow interactor;
    public String phone;
    public PasswordRecoveryEnterPhoneRequest request;
    public Object result;

    public PasswordRecoveryContinuation(PasswordRecoveryFlow passwordRecoveryFlow, ContinuationImpl continuation) {
        super(continuation);
        this.interactor = passwordRecoveryFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null, so the request and phone must come from the fields set before
        // suspension.
        return this.interactor.confirmEmail(null, null, this);
    }
}
