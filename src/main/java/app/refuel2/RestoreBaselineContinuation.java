/*
 * Continuation for the static SimpleRefuelControllerImpl.restoreBaseline. On resume it keeps the
 * incoming result, sets label's top bit (label 2 becomes 0x80000002) and re-enters restoreBaseline
 * with its owner and itself.
 */
package app.refuel2;

public final class RestoreBaselineContinuation extends t8.c_2 {
    public int label;
    public final SimpleRefuelControllerImpl owner;
    public Object result;
    public long timestampMs;
    public SimpleRefuelControllerImpl tracker_;

    public RestoreBaselineContinuation(SimpleRefuelControllerImpl simpleRefuelControllerImpl, t8.c_2 continuation) {
        super(continuation);
        this.owner = simpleRefuelControllerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this continuation as resuming
        this.label |= 0x80000000;
        // The timestamp argument is always 0L here, so the timestamp saved in timestampMs is the
        // one that survives the suspension.
        return SimpleRefuelControllerImpl.restoreBaseline(this.owner, 0L, this);
    }
}
