/*
 * Invokes the view model's current-user use case and discards its result.
 */
package app.di

class LoadCurrentUserCoroutine(private val viewModel: MainViewModel) {
    suspend fun run() {
        this.viewModel.getCurrentUserUseCase()
    }
}
