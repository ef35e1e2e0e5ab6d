/*
 * Behaves exactly as FcResume does, as a separate class: the resumed value goes to result, label
 * gains its sign bit, and MappingCollector.emit runs again with null and this frame.
 */
package app.flow5;

import app.dashboard.MappingCollector;
import app.coroutine.context.Continuation;
import t8.ContinuationImpl;

public final class FcResumeAlt extends ContinuationImpl {

    public final MappingCollector owner;

    public Object result;
    public int label;

    public FcResumeAlt(MappingCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the callee that this frame is being resumed.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
