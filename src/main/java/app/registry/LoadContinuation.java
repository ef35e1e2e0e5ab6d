/*
 * Suspension frame for VehiclePlatformSetting.loadPlatform. Besides the resume result and label,
 * it keeps a setting between calls. On resume it calls loadPlatform on the owner again with this
 * frame as the continuation.
 */
package app.registry;

import runtime.Continuation;

public final class LoadContinuation extends Continuation {

    public int label;

    public Object result;

    public VehiclePlatformSetting setting;

    public final VehiclePlatformSetting owner;

    public LoadContinuation(VehiclePlatformSetting owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the owner's state machine.
        label |= 0x80000000;
        VehiclePlatformSetting owner = this.owner;
        return owner.loadPlatform(null, this);
    }

}
