/*
 * Sets connectionState to the login state holder's shouldShowSnowfall(false) result.
 */
package app.di

class FetchConnectionStateCoroutine(private val viewModel: MainViewModel) {
    suspend fun run() {
        this.viewModel.connectionState.value = this.viewModel.loginStateHolder.shouldShowSnowfall(false)
    }
}
