/*
 * Frame that resumes a suspended emit on a MappingCollector: it saves the delivered result and
 * calls emit again, passing itself.
 */
package app.flow4;

import app.coroutine.context.Continuation;
import app.coroutine.jvm.ContinuationImpl;
import app.dashboard.MappingCollector;

public final class EmitContinuation extends ContinuationImpl {
    public final MappingCollector collector;
    public Object result;
    public int label;
    public EmitContinuation(MappingCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit of label flags this call as a resume of the same frame.
        this.label |= 0x80000000;
        return collector.emit(null, this);
    }
}
