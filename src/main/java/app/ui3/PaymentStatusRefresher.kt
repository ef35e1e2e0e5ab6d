/*
 * When enabled, fetches an IndicatorRepository from the provider and copies each value its
 * observation of the source emits into the MutableState.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import di.Provider
import app.flow5.IndicatorRepository
import app.flow5.ObservationSource

class PaymentStatusRefresher(

    private val enabled: Boolean,

    private val connector: Provider<IndicatorRepository>,

    private val source: ObservationSource,
    private val stateFlow: MutableState<PaymentState?>,
) {
    suspend fun refresh(){

        if (!enabled) return

        connector.get().observe(source = source).collect { stateFlow.value = it }

    }
}
