/*
 * Suspension state for the static SendTrackInfoToDashboardUseCase2.collect, holding an entry, a
 * CallbackState handler and the resume value. invokeSuspend keeps the resumed value in input and
 * sets the sign bit of labelBits. It then re-enters collect with the owner, null and itself.
 */
package app.dashboard;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import semaphore.CallbackState;

public final class LoadContinuation extends ContinuationImpl {
    public Object                entry;
    public CallbackState         handler;
    public Object                input;
    public int                   labelBits;
    public final SendTrackInfoToDashboardUseCase2 owner;

    public LoadContinuation(SendTrackInfoToDashboardUseCase2 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        input = result;
        this.labelBits |= Integer.MIN_VALUE;
        return SendTrackInfoToDashboardUseCase2.collect(owner, null, this);
    }
}
