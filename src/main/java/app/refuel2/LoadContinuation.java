package app.refuel2;

import app.dashboard.MappingCollector;

/**
 * Continuation for MappingCollector.emit. On resume it records the incoming result, sets the sign
 * bit of label (label 1 becomes -2147483647) and calls emit again.
 */
public final class LoadContinuation extends t8.c_2 {
    public int label;
    public Object result;
    public final MappingCollector source;

    public LoadContinuation(MappingCollector mappingCollector, r8.d_2 continuation) {
        super(continuation);
        this.source = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this continuation as resuming
        this.label |= 0x80000000;
        // The value argument is always null here; only this object carries state into the resumed
        // emit.
        return this.source.emit(null, this);
    }
}
