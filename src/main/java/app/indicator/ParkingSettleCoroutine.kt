/*
 * Flushes the view model's file logger after the view model is cleared.
 */
package app.indicator

suspend fun settleParkingState(viewModel: ParkingViewModel) {
    viewModel.fileLogger.flush()
}
