package app.di;

import app.dashboard.MappingCollector;

/**
 * Continuation for MappingCollector. It records the resumed value in result and re-enters the
 * collector through a(null, this).
 */
public final class ResultContinuation extends t8.c_2 {
    public final MappingCollector $block$inlined;
    public int label;
    public Object result;

    public ResultContinuation(MappingCollector mappingCollector, r8.d_2 continuation) {
        super(continuation);
        this.$block$inlined = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the continuation as resumed before the collector is entered again.
        this.label |= Integer.MIN_VALUE;
        return this.$block$inlined.a(null, this);
    }
}
