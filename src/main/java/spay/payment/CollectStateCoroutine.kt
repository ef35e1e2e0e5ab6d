/*
 * Passes each state from storage, with the screen, to this binding's performViewBinding until the
 * flow completes.
 */
package spay.payment

import kotlinx.coroutines.flow.Flow

private suspend fun TrackBonusesBinding.collectStateCoroutine(
    storage: Flow<OrdersViewModelState>,
    screen: TrackBonusesScreen,
) {
    storage.collect { state ->
        this.performViewBinding(screen, state)
    }
}
