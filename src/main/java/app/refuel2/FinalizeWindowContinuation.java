/*
 * Continuation for SimpleRefuelControllerImpl.finalizeWindow. It stores the incoming result, ORs
 * 0x80000000 into label (label 3 becomes 0x80000003) and calls finalizeWindow again with itself as
 * the continuation.
 */
package app.refuel2;

public final class FinalizeWindowContinuation extends t8.c_2 {
    public int firstInt;
    public int label;
    public final SimpleRefuelControllerImpl owner;
    public Object result;
    public StartEvaluation state;
    public SimpleRefuelControllerImpl timestamp;
    public long timestampMs;
    public int secondInt;

    public FinalizeWindowContinuation(SimpleRefuelControllerImpl simpleRefuelControllerImpl, t8.c_2 continuation) {
        super(continuation);
        this.owner = simpleRefuelControllerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this continuation as resuming
        this.label |= 0x80000000;
        // finalizeWindow always receives null and 0L here, so the StartEvaluation and both ints it
        // works with on resume can only come from this object's fields.
        return this.owner.finalizeWindow(null, 0L, this);
    }
}
