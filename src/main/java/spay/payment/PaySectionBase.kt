package spay.payment

import androidx.lifecycle.ViewModel

/**
 * Common base of the payment sheet's view models (PayBindingErrorViewModel, SPayBnplViewModel,
 * SPayViewModel3, SPayViewModel4, PaySection...); the shrinker merged their original base under
 * this name. Every subclass hands it the payment machine (SPayViewModel3 a nullable one), the data
 * contract and the reducer (typed Any: PayBindingErrorViewModel hands it as an EventSink). Written are the two members SPayViewModel4 reads: [analytics], where its
 * metrics go (SPayViewModel4.kt:30), the machine's metric sink when a machine was handed; and
 * [dispatcher], to which screen events are handed (SPayViewModel4.kt:39 casts it to an
 * EventDispatcher), the reducer, as SpayViewModel hands its events to its reducer
 * (SpayViewModel.kt:28-30).
 */
abstract class PaySectionBase(
    machine: PaymentMachine?,
    dataContract: SPayDataContract,
    reducer: Any,
) : ViewModel() {
    internal val analytics = Analytics(machine)

    val dispatcher: Any = reducer

    /** The metric sink under the name PayBindingErrorViewModel marks its metrics on (PayBindingErrorViewModel.kt:42-55). */
    internal val machine: Analytics get() = analytics

    /** Hands each metric on to the machine ([PaymentMachine.send]); with no machine it goes nowhere. */
    internal class Analytics(private val machine: PaymentMachine?) {
        fun send(event: MetricEvent) {
            machine?.send(event)
        }

        fun mark(event: MetricEvent) = send(event)
    }
}
