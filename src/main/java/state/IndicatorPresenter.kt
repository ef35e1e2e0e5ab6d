package state

import app.flow5.AvailabilityState
import kotlinx.coroutines.flow.Flow

/**
 * Observes one indicator request as the states CanDataIndicatorController.applyState renders.
 */
interface IndicatorPresenter {
    fun observe(request: Any): Flow<AvailabilityState>
}
