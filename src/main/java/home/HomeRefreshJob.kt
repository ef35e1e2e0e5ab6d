package home

/** Reloads the home pages, so a change made in the screen selection shows on return. */
class HomeRefreshJob(
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke() {
        viewModel.refresh()
    }
}
