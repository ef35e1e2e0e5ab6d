/*
 * Continuation for SimpleRefuelControllerImpl.emitRefuel. On resume it saves the incoming result
 * in result and ORs 0x80000000 into label, so 2 becomes 0x80000002. It then calls emitRefuel again
 * with itself as the last argument.
 */
package app.refuel2;

public final class EmitRefuelContinuation extends t8.c_2 {
    public int savedInt;
    public int label;
    public final SimpleRefuelControllerImpl owner;
    public Object result;
    public long savedTimestampMs;
    public SimpleRefuelControllerImpl timestampMs;

    public EmitRefuelContinuation(SimpleRefuelControllerImpl simpleRefuelControllerImpl, t8.c_2 continuation) {
        super(continuation);
        this.owner = simpleRefuelControllerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this continuation as resuming
        this.label |= 0x80000000;
        // The timestamp and int arguments are always 0 here, so values from the first call reach
        // the resumed call only through this object.
        return this.owner.emitRefuel(0L, 0, this);
    }
}
