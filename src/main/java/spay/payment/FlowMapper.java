/*
 * Flow that wraps an upstream flow and, on collect, passes each upstream value through a
 * MappingCollector. That collector is built with the caller's collector, the preferences key and a
 * mode taken from kind. Collection suspends whenever the upstream does, and a completed collection
 * is reported as Unit.
 */
package spay.payment;

import androidx.datastore.preferences.core.Preferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowMapper implements Flow {
    public final int kind;
    public final Flow upstream;
    public final Preferences.Key selector;

    public FlowMapper(Flow flow, Preferences.Key selector, int i) {
        this.kind = i;
        this.upstream = flow;
        this.selector = selector;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation completion) {
        Flow flow = this.upstream;
        switch (this.kind) {
            case 0:
                Object objCollect = flow.collect(new MappingCollector(collector, this.selector, 0), completion);
                // COROUTINE_SUSPENDED must reach the caller unchanged so it waits; any other
                // completion value is replaced by Unit.
                if (objCollect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objCollect = Unit.INSTANCE;
                }
                return objCollect;
            default:
                // Every kind other than 0 gives MappingCollector mode 1, so kind 5 collects like
                // kind 1.
                Object objCollect2 = flow.collect(new MappingCollector(collector, this.selector, 1), completion);
                if (objCollect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objCollect2 = Unit.INSTANCE;
                }
                return objCollect2;
        }
    }
}
