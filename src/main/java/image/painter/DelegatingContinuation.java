/*
 * A continuation for suspend calls to PainterResolver.resolve; on resume it stores the result and
 * calls resolve again with itself.
 */
package image.painter;

import coroutines.ContinuationImpl;

public final class DelegatingContinuation extends ContinuationImpl {
    public Object result;
    /**
     * Tracks the suspension point; invokeSuspend sets its sign bit before calling back into the
     * owner.
     */
    public int label;
    public final PainterResolver owner;

    public DelegatingContinuation(PainterResolver owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(this);
    }
}
