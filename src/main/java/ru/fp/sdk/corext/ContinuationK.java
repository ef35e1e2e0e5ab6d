package ru.fp.sdk.corext;

/**
 * Suspend state for ContinuationHolder.process, keeping the holder across suspension.
 */
public final class ContinuationK extends t8.c_2 {
    public final ContinuationHolder holder;
    public ContinuationHolder savedHolder;
    public int label;
    public Object result;

    public ContinuationK(ContinuationHolder continuationHolder, t8.c_2 completion) {
        super(completion);
        this.holder = continuationHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume so process continues at the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.holder.process(this);
    }
}
