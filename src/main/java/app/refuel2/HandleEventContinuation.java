/*
 * Continuation for the static SimpleRefuelControllerImpl.handleEvent. On resume it stores the
 * result, sets label's top bit (label 1 becomes 0x80000001) and re-enters handleEvent.
 */
package app.refuel2;

public final class HandleEventContinuation extends t8.c_2 {
    public int label;
    public final SimpleRefuelControllerImpl owner;
    public Object result;
    public long savedTimestampMs;
    public SimpleRefuelControllerImpl timestampMs;

    public HandleEventContinuation(SimpleRefuelControllerImpl simpleRefuelControllerImpl, r8.d_2 continuation) {
        super(continuation);
        this.owner = simpleRefuelControllerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this continuation as resuming
        this.label |= 0x80000000;
        // The owner is passed explicitly because handleEvent is static. The event and timestamp
        // arguments are always null and 0L.
        return SimpleRefuelControllerImpl.handleEvent(this.owner, null, 0L, this);
    }
}
