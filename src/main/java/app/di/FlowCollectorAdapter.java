/*
 * Flow wrapper that collects a source flow through an intermediate collector chosen by kind. Kinds
 * 0, 1 and 2 wrap the downstream collector in a DashboardFragment built with 6, 9 or 20. Any other
 * kind wraps it in a CardFlowMapper built with 16. Values travel from the source into that wrapper
 * and on to the caller's collector, and since nothing is cached, each collect call starts a new
 * collection of the source.
 */
package app.di;

import app.dashboard.DashboardFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import spay.payment.CardFlowMapper;

public final class FlowCollectorAdapter implements Flow {
    public final int kind;
    public final Flow source;

    public FlowCollectorAdapter(Flow source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // The wrapper is created per call, tying it to this one collector.
                DashboardFragment mappingCollector = new DashboardFragment(collector, 6);
                Object objCollect = this.source.collect(mappingCollector, continuation);
                // The suspension marker is returned unchanged so the caller suspends too. Any
                // other result is replaced by Unit.INSTANCE.
                return objCollect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect;
            case 1:
                DashboardFragment mappingCollector2 = new DashboardFragment(collector, 9);
                Object objCollect2 = this.source.collect(mappingCollector2, continuation);
                return objCollect2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect2;
            case 2:
                DashboardFragment mappingCollector3 = new DashboardFragment(collector, 20);
                Object objCollect3 = this.source.collect(mappingCollector3, continuation);
                return objCollect3 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect3;
            default:
                // Every kind outside 0 to 2, negative values included, ends up here.
                CardFlowMapper spayCollector = new CardFlowMapper(collector, 16);
                Object objCollect4 = this.source.collect(spayCollector, continuation);
                return objCollect4 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect4;
        }
    }
}
