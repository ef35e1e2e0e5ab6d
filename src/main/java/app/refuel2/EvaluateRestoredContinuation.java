/*
 * Continuation for SimpleRefuelControllerImpl.evaluateRestored. When resumed, it records the
 * incoming result, sets the sign bit of label (label 1 becomes -2147483647) and re-enters
 * evaluateRestored, passing itself last.
 */
package app.refuel2;

public final class EvaluateRestoredContinuation extends t8.c_2 {
    public int savedInt;
    public int label;
    public final SimpleRefuelControllerImpl owner;
    public Object result;
    public SimpleRefuelControllerImpl timestamp;
    public long timestampMs;

    public EvaluateRestoredContinuation(SimpleRefuelControllerImpl simpleRefuelControllerImpl, t8.c_2 continuation) {
        super(continuation);
        this.owner = simpleRefuelControllerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this continuation as resuming
        this.label |= 0x80000000;
        // The first three arguments are always null, 0 and 0 on this path.
        return this.owner.evaluateRestored(null, 0, 0, this);
    }
}
