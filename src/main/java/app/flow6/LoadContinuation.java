/*
 * Carries the paused state of PageIdResolver.findPageIds (the resolver, a flow, a step counter) so
 * the method can resume after suspending.
 */
package app.flow6;

import Kb.l_2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public PageIdResolver service;
    public l_2 flow;
    public int step;
    public Object result;
    public int label;
    public final PageIdResolver owner;

    public LoadContinuation(PageIdResolver pageIdResolver, ContinuationImpl continuation) {
        super(continuation);
        this.owner = pageIdResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label marks this entry as a resumption, so findPageIds continues from its
        // saved label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.findPageIds(null, this);
    }
}
