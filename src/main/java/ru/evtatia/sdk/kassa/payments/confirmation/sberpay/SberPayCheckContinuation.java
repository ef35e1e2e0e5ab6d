/*
 * Resume state for SberPayStatusSource.check. invokeSuspend stores the result, sets the label sign
 * bit and calls check again, passing null and itself.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sberpay;

public final class SberPayCheckContinuation extends t8.c_2 {

    public Object result;

    public int label;

    public final SberPayStatusSource statusSource;

    public SberPayCheckContinuation(SberPayStatusSource sberPayStatusSource, t8.c_2 continuation) {
        super(continuation);
        this.statusSource = sberPayStatusSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // A label of 3 becomes -2147483645 before this call sees it.
        return this.statusSource.check(null, this);
    }
}
