/*
 * Continuation frame for DataCollector.collect: when resumed, it stores the result, sets state's
 * sign bit and calls collect again with itself.
 */
package ru.fp.sdk.corext;

public final class SuspendStateCollector extends t8.c_2 {
    public DataCollector owner;
    public Object result;
    public int state;
    public final DataCollector target;

    public SuspendStateCollector(DataCollector collector, t8.c_2 continuation) {
        super(continuation);
        target = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.target.collect(this);
    }
}
