/*
 * Resume state for SberPayRepository.start. Besides the result and label, it has slots for a
 * repository, two strings and a PaymentInfo. invokeSuspend stores the result, sets the label sign
 * bit and calls start again with itself.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sberpay;

import ru.evtatia.sdk.kassa.payments.model.PaymentInfo;

public final class SberPayStartContinuation extends t8.c_2 {

    public SberPayRepository savedRepository;

    public String savedFirstValue;

    public String savedSecondValue;

    public PaymentInfo savedPaymentInfo;

    public Object result;

    public int label;

    public final SberPayRepository repository;

    public SberPayStartContinuation(SberPayRepository sberPayRepository, t8.c_2 continuation) {
        super(continuation);
        this.repository = sberPayRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null and this is last; a label of 2 becomes -2147483646
        // before the call.
        return this.repository.start(null, null, this);
    }
}
