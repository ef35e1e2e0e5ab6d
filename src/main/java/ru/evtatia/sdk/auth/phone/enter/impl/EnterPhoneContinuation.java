/*
 * Holds the suspended state of submitPhone in PhoneEnterInteractor. When resumed, it stores the
 * result, flags the label and calls that method again with itself in place of a new continuation.
 */
package ru.evtatia.sdk.auth.phone.enter.impl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EnterPhoneContinuation extends ContinuationImpl {
    public int label;
    public int spilledInt;
    public final PhoneEnterInteractor interactor;
    public String phone;
    public PhoneEnterInteractor stateRef;
    public Object result;

    public EnterPhoneContinuation(PhoneEnterInteractor phoneEnterInteractor, ContinuationImpl continuation) {
        super(continuation);
        this.interactor = phoneEnterInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The phone argument is null; the value travels in the phone field instead.
        return this.interactor.submitPhone(null, this);
    }
}
