/*
 * Applies each combined records-and-stats pair to the view model's state. It switches loading off
 * and replaces the records and stats, but keeps any existing error message unchanged.
 */
package app.refuel.list

import fuel.RefuelRecord
import app.refuel.RefuelStats
import kotlinx.coroutines.flow.update

class RefuelListStateUpdater(
    private val viewModel: RefuelListViewModel
) {

    suspend operator fun invoke(
        data: Pair<
                List<RefuelRecord>,
                RefuelStats?
                >
    ) {

        val itx = data.first
        val sts = data.second

        viewModel.state.update { v ->

            RefuelListState(
                isLoading = false,
                items = itx,
                stats = sts,
                error = v.error
            )
        }
    }
}
