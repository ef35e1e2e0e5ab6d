/*
 * Suspension state for SendTrackInfoToDashboardUseCase2.consume, with three slots for locals saved
 * between steps. On resume it stores the value in input and sets labelBits' sign bit. It then
 * calls consume again with null and itself.
 */
package app.dashboard;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public SendTrackInfoToDashboardUseCase2 first;
    public Object second;
    public Object third;
    public Object                     input;
    public int                      labelBits;
    public final  SendTrackInfoToDashboardUseCase2 owner;

    public StepContinuation(SendTrackInfoToDashboardUseCase2 owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.input     = result;
        this.labelBits |= Integer.MIN_VALUE;
        return owner.consume(null, this);
    }
}
