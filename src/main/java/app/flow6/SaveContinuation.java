/*
 * Carries the paused state of PageIdResolver.savePageIds (the resolver, a flow and a collector) so
 * that the save can continue after each suspension.
 */
package app.flow6;

import Kb.l_2;
import Kb.n_2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public PageIdResolver service;
    public l_2 flow;
    public n_2 collector;
    public Object result;
    public int label;
    public final PageIdResolver owner;

    public SaveContinuation(PageIdResolver pageIdResolver, ContinuationImpl continuation) {
        super(continuation);
        this.owner = pageIdResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label marks this entry as a resumption of savePageIds, not a new call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.savePageIds(null, null, this);
    }
}
