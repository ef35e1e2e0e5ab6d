/*
 * Reads the current user data through the adapter resolved from the executor, which may return
 * null.
 */
package app.error

import auth.AuthExecutor
import auth.UserData
import app.coroutine3.UserDataAdapter

internal class LoginStateFetch(
    private val viewModel: AuthExecutor
) {
    suspend fun fetch(): UserData? {
        val adapter = viewModel.mockServer.get() as UserDataAdapter
        return adapter.readUserData()
    }
}
