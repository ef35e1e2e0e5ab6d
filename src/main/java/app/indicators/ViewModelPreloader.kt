/*
 * Forwards every network state to onNetworkStateChanged, suspending for as long as the flow emits.
 */
package app.indicators

internal class ViewModelPreloader(
    private val viewModel: IndicatorsViewModel
) {
    suspend fun preload() {
        viewModel.networkDataSource.flow.collect { state ->
            viewModel.onNetworkStateChanged(state)
        }
    }
}
