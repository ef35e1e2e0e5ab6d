/*
 * Continuation for SimpleRefuelControllerImpl.seedTracking, holding a TrackingData across the
 * suspension. On resume it stores the result, sets the sign bit of label and calls seedTracking
 * again with itself.
 */
package app.refuel2;

public final class SeedTrackingContinuation extends t8.c_2 {
    public TrackingData data;
    public int label;
    public final SimpleRefuelControllerImpl owner;
    public Object result;

    public SeedTrackingContinuation(SimpleRefuelControllerImpl simpleRefuelControllerImpl, t8.c_2 continuation) {
        super(continuation);
        this.owner = simpleRefuelControllerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this continuation as resuming
        this.label |= 0x80000000;
        // The TrackingData and timestamp arguments are always null and 0L here.
        return this.owner.seedTracking(null, 0L, this);
    }
}
