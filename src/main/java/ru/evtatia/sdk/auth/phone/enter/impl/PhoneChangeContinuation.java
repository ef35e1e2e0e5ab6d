/*
 * Holds the suspended state of changePhone in PhoneChangeInteractor, with slots for a phone and a
 * PhoneChangeSetPhoneRequest. When resumed, it stores the result, flags the label and calls
 * changePhone again with itself as the continuation.
 */
package ru.evtatia.sdk.auth.phone.enter.impl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ru.evtatia.sdk.auth.api.account.phoneChange.method.PhoneChangeSetPhoneRequest;

public final class PhoneChangeContinuation extends ContinuationImpl {
    public int label;
    public int spilledInt;
    public PhoneChangeInteractor interactorRef;
    public final PhoneChangeInteractor interactor;
    public String phone;
    public PhoneChangeSetPhoneRequest request;
    public Object result;

    public PhoneChangeContinuation(PhoneChangeInteractor phoneChangeInteractor, ContinuationImpl continuation) {
        super(continuation);
        this.interactor = phoneChangeInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // All three arguments are null; the data needed after resuming lives in the fields.
        return this.interactor.changePhone(null, null, null, this);
    }
}
