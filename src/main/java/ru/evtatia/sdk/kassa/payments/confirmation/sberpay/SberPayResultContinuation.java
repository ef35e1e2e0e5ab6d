/*
 * Resume state for SberPayRepository.fetchResult. invokeSuspend stores the result, sets the label
 * sign bit and calls fetchResult again with null and itself.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sberpay;

public final class SberPayResultContinuation extends t8.c_2 {

    public Object result;

    public int label;

    public final SberPayRepository repository;

    public SberPayResultContinuation(SberPayRepository sberPayRepository, t8.c_2 continuation) {
        super(continuation);
        this.repository = sberPayRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // A label of 2 becomes -2147483646 before this call sees it.
        return this.repository.fetchResult(null, this);
    }
}
