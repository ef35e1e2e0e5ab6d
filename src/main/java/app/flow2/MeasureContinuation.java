/*
 * Continuation that keeps the locals of LoadFuelVolumeAction.measure across suspensions; on
 * resumption it saves the result and calls measure again with null arguments, leaving the stored
 * fields and label to decide where execution continues.
 */
package app.flow2;

public final class MeasureContinuation extends t8.c_2 {
    public LoadFuelVolumeAction state;
    public w.f0_2 flingState;
    public kotlin.jvm.functions.Function2 block;
    public Object result;
    public int label;
    public final LoadFuelVolumeAction source;

    public MeasureContinuation(LoadFuelVolumeAction source, t8.c_2 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.source.measure(null, null, this);
        return outcome;
    }
}
