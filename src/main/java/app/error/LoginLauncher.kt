/*
 * Reads stored user data on the IO dispatcher and routes to success only when a user is present; a
 * null result leaves navigation untouched.
 */
package app.error

import auth.AuthExecutor
import kotlinx.coroutines.withContext

internal class LoginLauncher(
    private val viewModel: AuthExecutor
) {
    suspend fun launch() {
        val loginStateFetch = LoginStateFetch(viewModel)
        val authenticatedUser = withContext(viewModel.dispatchers.io) {
            loginStateFetch.fetch()
        }
        if(authenticatedUser != null) {
            viewModel.router().onSuccess()
        }
    }
}
