/*
 * Holds the suspended state of submitPhoneNumber in PhoneEnterInteractor. When resumed, it stores
 * the result, flags the label and calls that method again with itself as the continuation.
 */
package ru.evtatia.sdk.auth.phone.enter.impl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ru.evtatia.sdk.auth.api.model.CountryCallingCode;

public final class PhoneNumberContinuation extends ContinuationImpl {
    public int label;
    public int spilledInt;
    public CountryCallingCode countryCode;
    public final PhoneEnterInteractor interactor;
    public String number;
    public String phone;
    public PhoneEnterInteractor stateRef;
    public Object result;

    public PhoneNumberContinuation(PhoneEnterInteractor phoneEnterInteractor, ContinuationImpl continuation) {
        super(continuation);
        this.interactor = phoneEnterInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Nulls replace the country code, number and phone, which the fields carry instead.
        return this.interactor.submitPhoneNumber(null, null, null, this);
    }
}
