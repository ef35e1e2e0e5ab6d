/*
 * Routes one Flow through one of many collector wrappers chosen by the integer type given at
 * construction. On collect, type decides what arg1 is cast to as the upstream and which wrapper,
 * built from the downstream collector and arg2, receives its values. Types 6 and 7 add control
 * flow of their own: a retry loop and an early stop by abort.
 */
package session3

import app.canbus.diagnostics.DataSource
import app.coroutines.SerialDataRepository
import app.dashboard.MappingCollector
import app.flow.SpayFlowDispatcher
import app.flow4.FlowSource
import app.flow4.FuelDaoHolder
import app.flow4.FuelRepository
import app.flow4.RefuelRepository
import app.indicators.IndicatorsViewModel
import app.refuel2.TypedFlow
import app.state2.CanEventProvider
import app.state2.CanFrameCollector
import flowinternals.AbortException
import flowinternals.FlowCombiner
import functional.QuadTransformer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import spay.payment.BonusCalculator
import spay.payment.CardFlowMapper
import spay.payment.CardsViewModel
import spay.payment.ConfigUseCase
import spay.payment.FlowTransformer
import spay.payment.SPayViewModel2
import retry.RetryPredicate
import ru.fp.sdk.corext.AuthGateway
import ru.fp.sdk.corext.ContactSyncManager
import store.ValidationAction
import streams.CombineTransform
import streams.CombineWithCalculator
import streams.EventChannel
import streams.FlowBase
import streams.FlowConfig
import streams.FlowFactory
import streams.ReceiverFlow
import streams.ServiceQuery
import streams.SharedEventFlow
import streams.SourceFlow
import streams.SuspendableFlow

// type selects which upstream flow (arg1) and collector argument (arg2) are paired.
class SessionFlowCollector(
    private val type: Int,
    private val arg1: Any?,
    private val arg2: Any?
) : Flow<Any?> {

    /**
     * Builds a type 9 instance, so flows becomes arg1 and transformer arg2 as the combine branch
     * expects.
     */
    constructor(
        flows: Array<Flow<Any?>>,
        transformer: QuadTransformer
    ) : this(9, flows, transformer)

    /**
     * Each branch casts arg1 and arg2 with as, so arguments of the wrong class fail only here at
     * collect time. Any type outside 0 to 20 falls to the last branch and needs a ServiceQuery.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (type) {
            0 -> (arg1 as SuspendableFlow).collect(SpayFlowDispatcher(1, collector, arg2 as CardsRepository))
            1 -> (arg1 as SharedEventFlow).collect(SpayFlowDispatcher(2, collector, arg2 as String))
            2 -> (arg1 as SourceFlow).collect(MappingCollector(collector, arg2 as FuelDaoHolder))
            3 -> (arg1 as SourceFlow).collect(SpayFlowDispatcher(5, collector, arg2 as FuelRepository))
            4 -> (arg1 as SourceFlow).collect(SpayFlowDispatcher(6, collector, arg2 as RefuelRepository))
            5 -> (arg1 as SharedEventFlow).collect(SpayFlowDispatcher(8, collector, arg2 as SerialDataRepository))

            // Re-collects the upstream after each failure while the predicate allows it.
            6 -> {
                // Counts retries already made; the first failure reaches the predicate with 0.
                var attempt = 0L
                var cause = FlowFactory.collectCatching(arg1 as SourceFlow, collector)
                // A null cause means the upstream finished without failing, which ends the loop.
                while (cause != null) {
                    val shouldRetry = (arg2 as RetryPredicate)(collector, cause, attempt)
                    // Example: if the predicate accepts attempts 0 and 1 but rejects 2, the
                    // upstream is collected three times and the third cause is rethrown.
                    if (!shouldRetry) throw cause
                    attempt += 1L
                    cause = FlowFactory.collectCatching(arg1 as SourceFlow, collector)
                }
            }

            // Collection stops early via an abort thrown by this collector; foreign aborts propagate.
            7 -> {
                // This one instance is both the collector and the owner checked in the catch
                // below, so it is created once per collect.
                val logger = SpayFlowDispatcher(14, arg2 as ValidationAction, collector)
                try {
                    (arg1 as SuspendableFlow).collect(logger)
                } catch (abort: AbortException) {
                    // Only an abort whose owner equals this dispatcher ends collection normally;
                    // any other abort is rethrown.
                    if (abort.owner != logger) throw abort
                }
            }

            8 -> (arg1 as Flow<Any?>).collect(SpayFlowDispatcher(17, collector, arg2))
            // Types 9 and 10 combine every flow in the arg1 array, feeding values through the
            // given transformer or calculator.
            9 -> FlowCombiner.combine(CombineTransform(null, arg2 as QuadTransformer), collector, FlowConfig, arg1 as Array<Flow<Any?>>)
            10 -> FlowCombiner.combine(CombineWithCalculator(null, arg2 as BonusCalculator, 1), collector, FlowConfig, arg1 as Array<Flow<Any?>>)

            11 -> (arg1 as FlowBase).source.collect(SpayFlowDispatcher(20, collector, arg2 as DataSource))

            // The upstream is another SessionFlowCollector, so its own type decides what reaches
            // this collector; type 13 differs only in accepting any flow and passing 1 as the last
            // argument.
            12 -> (arg1 as SessionFlowCollector).collect(CanFrameCollector(collector, arg2 as CanEventProvider, 0))
            13 -> (arg1 as Flow<Any?>).collect(CanFrameCollector(collector, arg2 as CanEventProvider, 1))

            14 -> (arg1 as EventChannel).collect(SpayFlowDispatcher(28, collector, arg2 as CardsViewModel))
            15 -> (arg1 as EventChannel).collect(FlowTransformer(0, collector, arg2 as ConfigUseCase))
            16 -> (arg1 as FlowSource).collect(SpayFlowDispatcher(22, collector, arg2 as SPayViewModel2))
            17 -> (arg1 as Flow<Any?>).collect(FlowTransformer(2, collector, arg2 as ContactSyncManager))
            18 -> (arg1 as ReceiverFlow).collect(FlowTransformer(3, collector, arg2 as AuthGateway))
            19 -> (arg1 as EventChannel).collect(CardFlowMapper(collector, arg2 as IndicatorsViewModel, 17))
            20 -> (arg1 as TypedFlow).collect(CardFlowMapper(collector, arg2 as IndicatorsViewModel, 19))

            else -> (arg1 as ServiceQuery).collect(FlowTransformer(4, collector, arg2 as Ref.ObjectRef<*>))
        }
    }
}
