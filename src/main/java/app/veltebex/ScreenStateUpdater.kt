package app.veltebex

import vehicle.display.CarEvent

/**
 * The reducer's caseIndex must match the events passed here.
 */
internal class ScreenStateUpdater(
  private val viewModel: VelteBexViewModel,
  private val reducer: StateReducer,
) {
  suspend operator fun invoke(event: CarEvent) {
    val screenState = viewModel.screenState
    screenState.value = reducer(event, screenState.value) as DrivingScreenState
  }
}
