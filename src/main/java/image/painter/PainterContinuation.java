/*
 * A continuation for suspend calls to PainterLoader.load. It keeps a LoadRequest across suspension
 * and calls load again with itself when resumed.
 */
package image.painter;

import coroutines.ContinuationImpl;

import request.LoadRequest;

public final class PainterContinuation extends ContinuationImpl {
    /**
     * Not set in this class; it stays on the continuation so it survives between suspension and
     * resumption.
     */
    public LoadRequest resource;
    public Object result;
    public int label;
    public final PainterLoader owner;

    public PainterContinuation(PainterLoader owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // On resume the first two arguments are always null; only this continuation carries the
        // call forward.
        return this.owner.load(null, null, this);
    }
}
