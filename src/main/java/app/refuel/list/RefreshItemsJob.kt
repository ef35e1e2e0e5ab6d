/*
 * Suspending job that deletes a refuel entry through the repository's DAO, using the stored days
 * value as the id.
 */
package app.refuel.list

import app.database2.deleteRefuelById

class RefreshItemsJob(
    private val viewModel: RefuelListViewModel,
    private val days: Int
) {

    suspend operator fun invoke() {

        val repo = viewModel.repository.get()

        repo.refuelDao.deleteRefuelById(days)
    }
}
