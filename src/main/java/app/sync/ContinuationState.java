/*
 * Keeps the spilled locals, incoming result and resume point of a suspended
 * ContinuationHandler.execute call. On resume, invokeSuspend records the result and re-enters
 * execute with this same object, which reads label and the saved fields to continue.
 */
package app.sync;

import java.util.Iterator;
import java.util.Map;

import coroutineimpl.ContinuationImpl;
import semaphore.CallbackState;

public final class ContinuationState extends ContinuationImpl {
    public Map map;
    public Iterator iterator;
    public Owner owner;
    public CallbackState shadow;
    public Map tempMap;
    public Object tempValue;
    public Object result;
    public int label;
    public final ContinuationHandler owner2;

    public ContinuationState(ContinuationHandler continuationHandler, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = continuationHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before execute runs, so the resumed step can read the value it was waiting for.
        this.result = result;
        // Sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner2.execute(this);
    }
}
