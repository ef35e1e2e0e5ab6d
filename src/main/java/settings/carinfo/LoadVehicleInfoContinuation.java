/*
 * Continuation that calls CarInfoViewModel.loadVehicleInfo again when it is resumed after a
 * suspension.
 */
package settings.carinfo;

import app.coroutine.impl.ContinuationImpl;

public final class LoadVehicleInfoContinuation extends ContinuationImpl {
    public final CarInfoViewModel owner;
    public int continuationFlags;
    public Object result;
    public Object result2;

    public LoadVehicleInfoContinuation(CarInfoViewModel carInfoViewModel, ContinuationImpl completion) {
        super(completion);
        this.owner = carInfoViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value goes into result2, not result; the sign bit of continuationFlags is
        // then set to mark the re-entry as a resume.
        this.result2 = obj;
        this.continuationFlags |= Integer.MIN_VALUE;
        return CarInfoViewModel.loadVehicleInfo(this.owner, this);
    }
}
