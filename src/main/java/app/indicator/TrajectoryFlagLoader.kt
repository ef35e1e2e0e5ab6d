/*
 * Reads the trajectory setting, on by default, then republishes the trajectory state.
 */
package app.indicator

suspend fun loadTrajectoryFlag(viewModel: ParkingViewModel) {
    viewModel.showTrajectory = viewModel.appSettingsHolder.readBoolean("show_parking_trajectory", true)
    viewModel.updateTrajectoryState()
}
