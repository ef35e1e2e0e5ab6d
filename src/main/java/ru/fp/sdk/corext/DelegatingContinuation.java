/*
 * Holds the state of a suspended RetryHandler.retry call; resuming stores the result, sets the
 * sign bit of labelBits and passes itself back to retry.
 */
package ru.fp.sdk.corext;

public final class DelegatingContinuation extends t8.c_2 {

    public int labelBits;

    public final RetryHandler owner;

    public RetryHandler ownerRef;

    public Object result;

    public DelegatingContinuation(RetryHandler retryHandler, t8.c_2 continuation) {
        super(continuation);
        this.owner = retryHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.retry(this);
    }
}
