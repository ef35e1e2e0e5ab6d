package app.veltebex

import kotlinx.coroutines.flow.update
import vehicle.display.CarEvent

/**
 * The reducer's caseIndex must match the events passed here.
 */
internal class ScreenStateUpdater(
  private val viewModel: VelteBexViewModel,
  private val reducer: StateReducer,
) {
  operator fun invoke(event: CarEvent) {
    // The readings are reduced on several threads at once, so the state is swapped atomically.
    viewModel.screenState.update { reducer(event, it) as DrivingScreenState }
  }
}
