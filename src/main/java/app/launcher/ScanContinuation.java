/*
 * Resumption frame for ServiceAdapter.shouldShowSnowfall; count, index and flag keep values across
 * suspensions, and resuming sets the label's sign bit and re-enters the method with false and this
 * frame.
 */
package app.launcher;

import app.classfile.ServiceAdapter;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScanContinuation extends ContinuationImpl {
    public int label;
    public int count;
    public int index;
    public boolean flag;
    public Object result;
    public final ServiceAdapter owner;

    public ScanContinuation(ServiceAdapter serviceAdapter, ContinuationImpl continuation) {
        super(continuation);
        this.owner = serviceAdapter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.shouldShowSnowfall(false, this);
    }
}
