/*
 * Holds the state of a suspended LoggerCore.process call; resuming records the result, sets the
 * sign bit of labelBits and passes itself back to process.
 */
package ru.fp.sdk.corext;

public final class OwnerContinuation2 extends t8.c_2 {

    public LoggerCore savedOwner;

    public Object result;

    public int labelBits;

    public final LoggerCore owner;

    public OwnerContinuation2(LoggerCore loggerCore, t8.c_2 continuation) {
        this.owner = loggerCore;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}
