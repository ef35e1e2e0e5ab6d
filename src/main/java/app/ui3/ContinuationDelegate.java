package app.ui3;

import coroutines.ContinuationImpl;

/**
 * Resume state for EvveRioBlock.resolve, which receives this object back along with its label and
 * latest result.
 */
public final class ContinuationDelegate extends ContinuationImpl {

    public int label;
    public Object result;
    public final EvveRioBlock owner;

    public ContinuationDelegate(EvveRioBlock state, ContinuationImpl continuation) {
        super(continuation);
        this.owner = state;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result is stored first so that resolve can read it from this object.
        this.result = obj;
        // The sign bit marks the continuation as resumed.
        this.label |= 0x80000000;
        return this.owner.resolve(this);
    }
}
