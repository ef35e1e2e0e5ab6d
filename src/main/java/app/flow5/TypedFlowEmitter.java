/*
 * Adapts a source Flow by collecting it through an intermediate collector built around the
 * caller's collector, where kind picks both the intermediate class and the mode number handed to
 * it. Kinds 0 and 6 to 8 use DashboardFragment, kinds 1 to 5 and 9 to 18 use CardFlowMapper, and
 * kinds 19 to 26, together with every other value, use FuelConsumptionFieldFlow. Nothing is shared
 * between collections: each collect call builds its own intermediate collector.
 */
package app.flow5;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.dashboard.DashboardFragment;
import app.dashboard2.FuelConsumptionFieldFlow;
import spay.payment.CardFlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

/** Flow that collects its source through a collector chosen by {@code kind}. */
public final class TypedFlowEmitter implements Flow {

    /**
     * Read on every collect; values 0 to 26 have their own case, and anything else, negative or
     * above 26, falls to the default case.
     */
    public final int kind;
    /**
     * Upstream flow; it is collected anew, with a new wrapper, for each collect call on this
     * emitter.
     */
    public final Flow flow;

    /**
     * No range check; wrapperCode is kept as kind and only interpreted when collect runs.
     */
    public TypedFlowEmitter(Flow flow, int wrapperCode) {
        this.kind = wrapperCode;
        this.flow = flow;
    }

    /**
     * The switch picks only the wrapper; in every case the same source flow and continuation are
     * passed on unchanged.
     */
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // A completed source is reported as Unit; only a suspended one reports COROUTINE_SUSPENDED.
        switch (this.kind) {
            // Kind 0 maps to DashboardFragment mode 16, unrelated to the numbering of the later
            // DashboardFragment kinds 6 to 8.
            case 0: {
                Object result = this.flow.collect(new DashboardFragment(collector, 16), continuation);
                return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
            }
            // Within CardFlowMapper the kind is not the mode: kind 1 passes 0.
            case 1: {
                Object result = this.flow.collect(new CardFlowMapper(collector, 0), continuation);
                return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
            }
            // Kinds 2 and 3 cross over: kind 2 passes mode 2 and kind 3 passes mode 1, so swapping
            // these cases changes which mapper mode runs.
            case 2: {
                Object result = this.flow.collect(new CardFlowMapper(collector, 2), continuation);
                return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
            }
            case 3: {
                Object result = this.flow.collect(new CardFlowMapper(collector, 1), continuation);
                return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
            }
            // Kinds 4 and 5 pass their own number as the mode; CardFlowMapper mode 3 is never
            // produced by this class.
            case 4: {
                Object result = this.flow.collect(new CardFlowMapper(collector, 4), continuation);
                return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
            }
            case 5: {
                Object result = this.flow.collect(new CardFlowMapper(collector, 5), continuation);
                return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
            }
            // Kinds 6, 7 and 8 give DashboardFragment modes 21, 23 and 25, stepping by two.
            case 6: {
                Object result = this.flow.collect(new DashboardFragment(collector, 21), continuation);
                return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
            }
            case 7: {
                Object result = this.flow.collect(new DashboardFragment(collector, 23), continuation);
                return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
            }
            case 8: {
                Object result = this.flow.collect(new DashboardFragment(collector, 25), continuation);
                return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
            }
            // Kinds 9, 10 and 11 give modes 21, 22 and 20, out of order, so kind 11 rather than
            // kind 9 yields mode 20.
            case 9: {
                Object result = this.flow.collect(new CardFlowMapper(collector, 21), continuation);
                return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
            }
            case 10: {
                Object result = this.flow.collect(new CardFlowMapper(collector, 22), continuation);
                return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
            }
            case 11: {
                Object result = this.flow.collect(new CardFlowMapper(collector, 20), continuation);
                return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
            }
            // From kind 12 to 18 the mode is kind plus 11: for example kind 15 gives 15 + 11 = 26,
            // and kind 18 gives 29.
            case 12: {
                Object result = this.flow.collect(new CardFlowMapper(collector, 23), continuation);
                return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
            }
            case 13: {
                Object result = this.flow.collect(new CardFlowMapper(collector, 24), continuation);
                return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
            }
            case 14: {
                Object result = this.flow.collect(new CardFlowMapper(collector, 25), continuation);
                return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
            }
            case 15: {
                Object result = this.flow.collect(new CardFlowMapper(collector, 26), continuation);
                return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
            }
            case 16: {
                Object result = this.flow.collect(new CardFlowMapper(collector, 27), continuation);
                return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
            }
            case 17: {
                Object result = this.flow.collect(new CardFlowMapper(collector, 28), continuation);
                return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
            }
            case 18: {
                Object result = this.flow.collect(new CardFlowMapper(collector, 29), continuation);
                return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
            }
            // From kind 19 to 26 the FuelConsumptionFieldFlow mode is kind minus 19: kind 23 gives
            // 23 - 19 = 4.
            case 19: {
                Object result = this.flow.collect(new FuelConsumptionFieldFlow(collector, 0), continuation);
                return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
            }
            case 20: {
                Object result = this.flow.collect(new FuelConsumptionFieldFlow(collector, 1), continuation);
                return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
            }
            case 21: {
                Object result = this.flow.collect(new FuelConsumptionFieldFlow(collector, 2), continuation);
                return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
            }
            case 22: {
                Object result = this.flow.collect(new FuelConsumptionFieldFlow(collector, 3), continuation);
                return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
            }
            case 23: {
                Object result = this.flow.collect(new FuelConsumptionFieldFlow(collector, 4), continuation);
                return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
            }
            case 24: {
                Object result = this.flow.collect(new FuelConsumptionFieldFlow(collector, 5), continuation);
                return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
            }
            case 25: {
                Object result = this.flow.collect(new FuelConsumptionFieldFlow(collector, 6), continuation);
                return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
            }
            case 26: {
                Object result = this.flow.collect(new FuelConsumptionFieldFlow(collector, 7), continuation);
                return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
            }
            // Mode 8 continues the pattern for kind 27, but kind -1, kind 100 or any other
            // unlisted value also lands here and gets mode 8 rather than an error.
            default: {
                Object result = this.flow.collect(new FuelConsumptionFieldFlow(collector, 8), continuation);
                return (result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result);
            }
        }
    }
}
