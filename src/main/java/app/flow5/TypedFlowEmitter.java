package app.flow5;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.dashboard.DashboardFragment;
import app.dashboard2.FuelConsumptionFieldFlow;
import spay.payment.CardFlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** Flow that collects its source through a collector chosen by {@code kind}. */
public final class TypedFlowEmitter implements Flow {

    /**
     * Values 0 to 26 select fixed wrappers; any other value, including a negative one, takes the
     * default branch.
     */
    public final int kind;
    public final Flow flow;

    /**
     * The flow comes first and the code second, so callers must pass them in that order.
     */
    public TypedFlowEmitter(Flow flow, int wrapperCode) {
        this.kind = wrapperCode;
        this.flow = flow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Every branch returns COROUTINE_SUSPENDED without looking at collect's result, so the
        // caller always treats this call as suspended.
        switch (this.kind) {
            case 0: {
                // Kinds 0, 6, 7 and 8 use MappingCollector with codes 16, 21, 23 and 25.
                this.flow.collect(new DashboardFragment(collector, 16), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 1: {
                // Kinds 1 to 5 use CardFlowMapper codes 0, 2, 1, 4 and 5; code 3 is never used and
                // 1 and 2 are swapped, so keep the mapping as written.
                this.flow.collect(new CardFlowMapper(collector, 0), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 2: {
                this.flow.collect(new CardFlowMapper(collector, 2), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 3: {
                this.flow.collect(new CardFlowMapper(collector, 1), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 4: {
                this.flow.collect(new CardFlowMapper(collector, 4), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 5: {
                this.flow.collect(new CardFlowMapper(collector, 5), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 6: {
                this.flow.collect(new DashboardFragment(collector, 21), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 7: {
                this.flow.collect(new DashboardFragment(collector, 23), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 8: {
                this.flow.collect(new DashboardFragment(collector, 25), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 9: {
                // Kinds 9 to 18 use CardFlowMapper codes 21, 22, 20, then 23 to 29 in order; kind
                // 11 breaks the sequence.
                this.flow.collect(new CardFlowMapper(collector, 21), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 10: {
                this.flow.collect(new CardFlowMapper(collector, 22), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 11: {
                this.flow.collect(new CardFlowMapper(collector, 20), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 12: {
                this.flow.collect(new CardFlowMapper(collector, 23), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 13: {
                this.flow.collect(new CardFlowMapper(collector, 24), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 14: {
                this.flow.collect(new CardFlowMapper(collector, 25), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 15: {
                this.flow.collect(new CardFlowMapper(collector, 26), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 16: {
                this.flow.collect(new CardFlowMapper(collector, 27), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 17: {
                this.flow.collect(new CardFlowMapper(collector, 28), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 18: {
                this.flow.collect(new CardFlowMapper(collector, 29), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 19: {
                // Kinds 19 to 26 use FuelConsumptionFieldFlow codes 0 to 7 in order, and every
                // other kind gets code 8.
                this.flow.collect(new FuelConsumptionFieldFlow(collector, 0), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 20: {
                this.flow.collect(new FuelConsumptionFieldFlow(collector, 1), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 21: {
                this.flow.collect(new FuelConsumptionFieldFlow(collector, 2), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 22: {
                this.flow.collect(new FuelConsumptionFieldFlow(collector, 3), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 23: {
                this.flow.collect(new FuelConsumptionFieldFlow(collector, 4), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 24: {
                this.flow.collect(new FuelConsumptionFieldFlow(collector, 5), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 25: {
                this.flow.collect(new FuelConsumptionFieldFlow(collector, 6), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 26: {
                this.flow.collect(new FuelConsumptionFieldFlow(collector, 7), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            default: {
                this.flow.collect(new FuelConsumptionFieldFlow(collector, 8), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
    }
}
