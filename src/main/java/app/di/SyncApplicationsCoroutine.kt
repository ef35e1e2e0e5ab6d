/*
 * Refreshes the installed-applications list through the view model's applications provider.
 */
package app.di

class SyncApplicationsCoroutine(private val viewModel: MainViewModel) {
    suspend fun run() {
        this.viewModel.applicationsProvider.refresh()
    }
}
