/*
 * Collects a source Flow through a DispatchStep that wraps the downstream collector together with
 * the three stored arguments and a mode number picked by tag. Tag 0 gives mode 3, tag 1 mode 4,
 * and every other tag mode 5. Each branch casts first, second and third to its own types, so
 * arguments that don't match the tag fail with ClassCastException only when collect runs, not at
 * construction. The source's own return value is dropped unless it is COROUTINE_SUSPENDED.
 */
package app.flow5;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.dispatch.DispatchStep;
import app.patterns.Patterns;
import kotlin.Unit;
import spay.payment.GrantStatus;
import spay.payment.MonitoringState;
import spay.payment.PhaseEvent;
import spay.payment.PhaseMonitor;
import spay.payment.ReadinessEvaluator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** Flow that collects its source through a {@code DispatchStep} built from three bound arguments. */
public final class CombinedFlow implements Flow {

    /**
     * Branch selector read on each collect; only 0 and 1 have their own branch, and every other
     * value, negatives included, takes the default branch.
     */
    public final int tag;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Flow source;

    /**
     * No checks here; kind is stored as tag, and the three objects keep their Object type until
     * collect casts them.
     */
    public CombinedFlow(Flow source, Object first, Object second, Object third, int kind) {
        this.tag = kind;
        this.source = source;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.tag) {
            case 0: {
                String type = (String) this.second;
                Patterns pattern = (Patterns) this.third;
                IndicatorRepository arg = (IndicatorRepository) this.first;
                // The step always gets the objects in stored order (first, second, third) after
                // the collector, and a fresh step is built for each collect call.
                DispatchStep arrangement = new DispatchStep(collector, arg, type, pattern, 3);
                Flow flowOfRaw = this.source;
                Object suspended = flowOfRaw.collect(arrangement, continuation);
                if (suspended == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return suspended;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                GrantStatus grantStatus = (GrantStatus) this.third;
                MonitoringState orchestrator = (MonitoringState) this.first;
                ReadinessEvaluator type = (ReadinessEvaluator) this.second;
                DispatchStep worker = new DispatchStep(collector, orchestrator, type, grantStatus, 4);
                Flow flow =
                        this.source;
                // Like the other branches, this one passes up only a suspended result and
                // otherwise reports Unit.
                Object status = flow.collect(worker, continuation);
                if (status == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return status;
                }
                return Unit.INSTANCE;
            }
            default: {
                CoroutineDispatcher contract = (CoroutineDispatcher) this.third;
                PhaseMonitor phase = (PhaseMonitor) this.first;
                PhaseEvent phase2 = (PhaseEvent) this.second;
                DispatchStep cursor = new DispatchStep(collector, phase, phase2, contract, 5);
                Flow flowOfEvent = this.source;
                Object result = flowOfEvent.collect(cursor, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
